import com.qq.sms.QQSMS;

import javax.microedition.lcdui.Graphics;
import javax.microedition.midlet.MIDlet;
import javax.wireless.messaging.MessageConnection;

public final class PurchaseManager
{
	public static byte[] sendCounts ;
	public static final byte[] options ;
	public static final byte[] first ;
	public static final byte[] last ;
	public static boolean busy;
	private static final String[] items;
	private static final String[] results;
	private static final String[] descriptions;
	private static final String[] alreadyBought;
	private static int smsPerFee;
	public static String label;
	public static String gameCenterUrl;
	public static int bgColor;
	private static byte[] costs;
	private static PurchaseManager instance;
	private static String feeCode;
	private static String message;
	private boolean responded;
	private static byte[] sequence;
	private static String header;
	private static boolean useFeeCode;
	private static char[][] pages;
	private static byte pageCount;
	private static byte linesPerPage;
	private static short pageWidth;
	private static byte scrollOffset;
	private byte state;
	private static byte index;
	private byte itemCount;
	private byte mode;
	private boolean dirty;
	
	private PurchaseManager()
	{
		this.responded = false;
		this.dirty = true;
	}
	
	public static PurchaseManager getInstance()
	{
		if (PurchaseManager.instance == null)
		{
			PurchaseManager.instance = new PurchaseManager();
		}
		return PurchaseManager.instance;
	}
	
	public static boolean checkSmsSupport()
	{
		try
		{
			((MessageConnection)null).send(null);
		}
		catch (Exception ex)
		{
			return false;
		}
		return true;
	}
	
	private synchronized int confirm(final String s, final String s2)
	{
		this.responded = true;
		return 1;
	}
	
	private static void buildFeeText(final byte b)
	{
		// Fee summary lines; built but not used afterwards
		final String[] feeLines = {
				"Th\u00f4ng tin chi ph\u00ed ch\u1ec9 " + PurchaseManager.costs[PurchaseManager.sequence[PurchaseManager.index]] + "nh\u00e2n d\u00e2n t\u1ec7, ",
				"\u0111\u1ec3 \u0111\u01b0\u1ee3c g\u1eedi" + PurchaseManager.costs[PurchaseManager.sequence[PurchaseManager.index]] / PurchaseManager.smsPerFee + "SMS ",
				PurchaseManager.smsPerFee + "/ \u0110i\u1ec1u (kh\u00f4ng bao g\u1ed3m chi ph\u00ed truy\u1ec1n th\u00f4ng) "
		};
		if (PurchaseManager.useFeeCode)
		{
			final QQSMS qqsms = new QQSMS(Midlet.midlet);
			String[] dofeeCode = null;
			switch (b)
			{
			case 0:
			{
				PurchaseManager.smsPerFee = 4;
				dofeeCode = qqsms.getDoFeeCode(1, 70);
				break;
			}
			case 1:
			case 4:
			{
				PurchaseManager.smsPerFee = 2;
				dofeeCode = qqsms.getDoFeeCode(3, 70);
				break;
			}
			case 2:
			{
				PurchaseManager.smsPerFee = 2;
				dofeeCode = qqsms.getDoFeeCode(4, 70);
				break;
			}
			case 3:
			case 5:
			case 6:
			case 7:
			case 8:
			case 9:
			{
				PurchaseManager.smsPerFee = 2;
				dofeeCode = qqsms.getDoFeeCode(2, 70);
				break;
			}
			case 10:
			{
				PurchaseManager.smsPerFee = 2;
				dofeeCode = qqsms.getDoFeeCode(2, 70);
				break;
			}
			default:
			{
				PurchaseManager.smsPerFee = 2;
				dofeeCode = qqsms.getDoFeeCode(1, 70);
				break;
			}
			}
			PurchaseManager.message = dofeeCode[0];
			PurchaseManager.feeCode = dofeeCode[1];
		}
		else
		{
			String pause = "";
			switch (b)
			{
			case 0:
			{
				pause = "01 01";
				break;
			}
			case 1:
			{
				pause = "13 02";
				break;
			}
			case 2:
			{
				pause = "06 03";
				break;
			}
			case 3:
			{
				pause = "02 06";
				break;
			}
			case 4:
			{
				pause = "15 04";
				break;
			}
			case 5:
			{
				pause = "04 05";
				break;
			}
			case 6:
			{
				pause = "04 06";
				break;
			}
			case 7:
			{
				pause = "04 07";
				break;
			}
			case 8:
			{
				pause = "04 08";
				break;
			}
			case 9:
			{
				pause = "04 09";
				break;
			}
			case 10:
			{
				pause = "03 07";
				break;
			}
			}
			PurchaseManager.message = PurchaseManager.header + pause + " Z600";
		}
	}
	
	public static void loadConfig()
	{
		final QQSMS qqsms = new QQSMS(Midlet.midlet);
		PurchaseManager.bgColor = 16750080;
		MenuScene.open(0);
		PurchaseManager.label = "";
		PurchaseManager.gameCenterUrl = ((MIDlet)Midlet.midlet).getAppProperty("GameCenterUrl");
		if (qqsms.getFeeMode() == 1)
		{
			PurchaseManager.useFeeCode = true;
		}
		final String term = qqsms.getTerm();
		final String channelFirst = qqsms.getChannelFirst();
		final String channelSecond = qqsms.getChannelSecond();
		final String interChannel = qqsms.getInterChannel();
		final String cqIDStr = qqsms.getQQ();
		final String[] sms = qqsms.requestSMS(2);
		PurchaseManager.feeCode = sms[1];
		PurchaseManager.header = sms[0] + " " + 70 + " 0" + 40 + " " + "Z600" + " " + channelFirst + " " + channelSecond + " " + interChannel + " " + term + " " + cqIDStr + " ";
		try
		{
			parseDescription();
		}
		catch (Exception ex)
		{
		}
	}
	
	private static String parseDescription()
	{
		final String appProperty = ((MIDlet)Midlet.midlet).getAppProperty("MIDlet-Description");
		final char[] charArray = appProperty.toCharArray();
		int[] bounds = {
				0, 0
		};
		
		boolean found = false;
		for (int i = 0; i < charArray.length; ++i)
		{
			if (charArray[i] == 59 && !found)
			{
				found = true;
				bounds[0] = i;
			}
			if (found && charArray[i] == 32)
			{
				bounds[1] = i;
			}
		}
		return appProperty.substring(bounds[0] + 1, bounds[1]);
	}
	
	private static void paginate(final char[] text)
	{
		int lineStart = 0;
		int lineWidth = 0;
		for (int i = 0; i < text.length; ++i)
		{
			lineWidth += Fonts.font.charWidth(text[i]);
			if (lineWidth > PurchaseManager.pageWidth)
			{
				PurchaseManager.pages[PurchaseManager.pageCount] = new char[i - lineStart];
				for (int j = 0; j < PurchaseManager.pages[PurchaseManager.pageCount].length; ++j)
				{
					PurchaseManager.pages[PurchaseManager.pageCount][j] = text[lineStart + j];
				}
				lineWidth = Fonts.font.charWidth(text[i]);
				lineStart = i;
				++PurchaseManager.pageCount;
			}
			else if (i == text.length - 1)
			{
				PurchaseManager.pages[PurchaseManager.pageCount] = new char[i - lineStart + 1];
				for (int k = 0; k < PurchaseManager.pages[PurchaseManager.pageCount].length; ++k)
				{
					PurchaseManager.pages[PurchaseManager.pageCount][k] = text[lineStart + k];
				}
				++PurchaseManager.pageCount;
			}
		}
	}
	
	private void select()
	{
		switch (PurchaseManager.sequence[PurchaseManager.index])
		{
		case 5:
		case 6:
		case 7:
		case 8:
		case 9:
		{
			if (PurchaseManager.sendCounts[PurchaseManager.sequence[PurchaseManager.index]] >= 0)
			{
				this.setState(1);
			}
			else
			{
				this.purchase(PurchaseManager.sequence[PurchaseManager.index] - 5);
			}
			break;
		}
		default:
		{
			if (PurchaseManager.sendCounts[PurchaseManager.sequence[PurchaseManager.index]] >= 0)
			{
				this.setState(1);
				break;
			}
			this.setState(2);
			break;
		}
		}
	}
	
	public final void begin(final byte[] sequence, final int state)
	{
		this.mode = (byte)state;
		PurchaseManager.index = 0;
		PurchaseManager.sequence = sequence;
		this.itemCount = (byte)PurchaseManager.sequence.length;
		this.dirty = true;
		switch (state)
		{
		case 0:
		{
			this.setState(0);
			break;
		}
		case 3:
		{
			this.setState(-1);
			break;
		}
		default:
		{
			this.select();
			break;
		}
		}
	}
	
	public static int currentItem()
	{
		return PurchaseManager.sequence[PurchaseManager.index];
	}
	
	public final boolean update()
	{
		this.dirty = true;
		switch (this.state)
		{
		case 0:
		{
			if (Loader.waitingConfirm)
			{
				if (GameCanvas.consumeKeyFlag(12304))
				{
					Loader.waitingConfirm = false;
					break;
				}
				break;
			}
			else if (GameCanvas.consumeKeyFlag(8))
			{
				PurchaseManager.index = --PurchaseManager.index < 0 ? ((byte)(this.itemCount - 1)) : PurchaseManager.index;
				break;
			}
			else if (GameCanvas.consumeKeyFlag(4))
			{
				PurchaseManager.index = ++PurchaseManager.index >= this.itemCount ? 0 : PurchaseManager.index;
				break;
			}
			else
			{
				if (GameCanvas.consumeKeyFlag(4112))
				{
					this.select();
				}
				else if (GameCanvas.consumeKeyFlag(8192))
				{
					return false;
				}
				break;
			}
		}
		case 1:
		{
			if (GameCanvas.consumeKeyFlag(4096))
			{
				if (PurchaseManager.pageCount - PurchaseManager.scrollOffset <= PurchaseManager.linesPerPage)
				{
					this.setState(5);
				}
				break;
			}
			else
			{
				if (GameCanvas.consumeKeyFlag(8192))
				{
					if (this.mode == 0)
					{
						this.setState(0);
						break;
					}
					return false;
				}
				else if (GameCanvas.consumeKeyFlag(8))
				{
					PurchaseManager.scrollOffset = --PurchaseManager.scrollOffset < 0 ? 0 : PurchaseManager.scrollOffset;
					break;
				}
				else if (GameCanvas.consumeKeyFlag(4))
				{
					PurchaseManager.scrollOffset = ++PurchaseManager.scrollOffset > PurchaseManager.pageCount - PurchaseManager.linesPerPage ? ((PurchaseManager.pageCount - PurchaseManager.linesPerPage > 0) ? ((byte)(PurchaseManager.pageCount - PurchaseManager.linesPerPage)) : 0) : PurchaseManager.scrollOffset;
					break;
				}
				break;
			}
		}
		case 2:
		{
			if (GameCanvas.consumeKeyFlag(12304))
			{
				if (this.mode == 0)
				{
					this.setState(0);
					break;
				}
				return false;
			}
			else
			{
				break;
			}
		}
		case 5:
		{
			PurchaseManager.busy = true;
			sent:
			{
				if (this.confirm(PurchaseManager.feeCode, PurchaseManager.message) == 1 && this.responded)
				{
					final PurchaseManager purchaseManager = this;
					++PurchaseManager.sendCounts[PurchaseManager.sequence[PurchaseManager.index]];
					if (PurchaseManager.sendCounts[PurchaseManager.sequence[PurchaseManager.index]] < PurchaseManager.costs[PurchaseManager.sequence[PurchaseManager.index]] / PurchaseManager.smsPerFee)
					{
						purchaseManager.setState(1);
					}
					else
					{
						switch (PurchaseManager.sequence[PurchaseManager.index])
						{
						case 0:
						{
							PurchaseManager.sendCounts[PurchaseManager.sequence[PurchaseManager.index]] = -100;
							break;
						}
						case 1:
						{
							Player.getBag();
							Player.addGold(10000);
							PurchaseManager.sendCounts[PurchaseManager.sequence[PurchaseManager.index]] = -100;
							break;
						}
						case 2:
						{
							PurchaseManager.sendCounts[PurchaseManager.sequence[PurchaseManager.index]] = 0;
							Player.getBag();
							Player.addGold(40000);
							break;
						}
						case 3:
						{
							PurchaseManager.sendCounts[PurchaseManager.sequence[PurchaseManager.index]] = 0;
							Player.setRank(3);
							Player.fader.fade(0, 0, 250);
							break;
						}
						case 4:
						{
							PurchaseManager.sendCounts[PurchaseManager.sequence[PurchaseManager.index]] = 0;
							Player.setRank(5);
							Player.getBag();
							Player.addGold(10000);
							break;
						}
						case 10:
						{
							PurchaseManager.sendCounts[PurchaseManager.sequence[PurchaseManager.index]] = -100;
							Player.addExp(200);
							Player.getBag();
							Player.addGold(10000);
							break;
						}
						case 5:
						case 6:
						case 7:
						case 8:
						case 9:
						{
							PurchaseManager.sendCounts[PurchaseManager.sequence[PurchaseManager.index]] = -100;
							purchaseManager.purchase(PurchaseManager.sequence[PurchaseManager.index] - 5);
							Dialog.getInstance();
							Dialog.reset();
							break sent;
						}
						}
						if (Dialog.kind != 71)
						{
							Dialog.getInstance().save((Dialog.currentSlot == 0) ? "s21" : "s22");
						}
						purchaseManager.setState(3);
					}
					Dialog.getInstance();
					Dialog.reset();
				}
				else
				{
					this.setState(4);
				}
			}
			PurchaseManager.busy = false;
			Sound.play(Sound.clickSound);
			break;
		}
		case 4:
		{
			if (GameCanvas.consumeKeyFlag(4096))
			{
				this.setState(5);
				break;
			}
			else if (GameCanvas.consumeKeyFlag(8192))
			{
				if (this.mode == 0)
				{
					this.setState(0);
					break;
				}
				return false;
			}
			break;
		}
		case 3:
		{
			if (GameCanvas.consumeKeyFlag(12304))
			{
				if (this.mode == 0)
				{
					this.setState(0);
					break;
				}
				return false;
			}
			else
			{
				break;
			}
		}
		case 7:
		{
			if (GameCanvas.consumeKeyFlag(4112))
			{
				final byte bundle = (byte)(PurchaseManager.sequence[PurchaseManager.index] - 5);
				for (byte i = 0; i < ItemData.slots[bundle].length; ++i)
				{
					Player.getBag().equipItem(ItemData.createItem(ItemData.slots[bundle][i][0], ItemData.slots[bundle][i][1], 1));
				}
				Notifier.getInstance().show("Trang thi\u1ebft b\u1ecb th\u00e0nh c\u00f4ng ".toCharArray(), "Xin l\u01b0u tr\u1eef ".toCharArray());
				this.setState(8);
				break;
			}
			if (GameCanvas.consumeKeyFlag(8192))
			{
				for (byte i = 0; i < ItemData.slots[PurchaseManager.sequence[PurchaseManager.index] - 5].length; ++i)
				{
					Player.getBag().addItem(ItemData.createItem(ItemData.slots[PurchaseManager.sequence[PurchaseManager.index] - 5][i][0], ItemData.slots[PurchaseManager.sequence[PurchaseManager.index] - 5][i][1], 1));
				}
				Notifier.getInstance().show("M\u1ee5c l\u01b0u v\u00e0o ba l\u00f4 ".toCharArray(), "Xin l\u01b0u tr\u1eef ".toCharArray());
				this.setState(8);
				break;
			}
			break;
		}
		case 8:
		{
			if (GameCanvas.consumeKeyFlag(12304))
			{
				Loader.waitingConfirm = false;
				if (this.mode == 0)
				{
					this.setState(0);
					break;
				}
				return false;
			}
			break;
		}
		default:
		{
			break;
		}
		}
		return true;
	}
	
	private void purchase(final int bundle)
	{
		if (ItemData.slots == null)
		{
			ItemData.init();
		}
		boolean levelReached = true;
		for (byte i = 0; i < ItemData.slots[bundle].length; ++i)
		{
			if (ItemData.stats[ItemData.slots[bundle][i][0]][ItemData.slots[bundle][i][1]][1] > Player.level)
			{
				levelReached = false;
				break;
			}
		}
		if (levelReached)
		{
			this.setState(7);
			return;
		}
		for (byte i = 0; i < ItemData.slots[bundle].length; ++i)
		{
			Player.getBag().addItem(ItemData.createItem(ItemData.slots[bundle][i][0], ItemData.slots[bundle][i][1], 1));
		}
		Notifier.getInstance().show("Kh\u00f4ng \u0111\u1ee7 c\u1ea5p \u0111\u1ed9 c\u1ee7a c\u00e1c thi\u1ebft b\u1ecb ".toCharArray(), "M\u1ee5c l\u01b0u v\u00e0o ba l\u00f4 ".toCharArray());
		this.setState(8);
	}
	
	private void setState(final int n)
	{
		switch (n)
		{
		case -1:
		case 1:
		{
			buildFeeText(PurchaseManager.sequence[PurchaseManager.index]);
			this.buildDescription(PurchaseManager.sequence[PurchaseManager.index]);
		}
		case 2:
		{
			buildFeeText(PurchaseManager.sequence[PurchaseManager.index]);
			this.buildDescription(PurchaseManager.sequence[PurchaseManager.index]);
			break;
		}
		case 0:
		{
			Loader.clearSession();
			break;
		}
		case 8:
		{
			Loader.clearSession();
			break;
		}
		}
		this.state = (byte)n;
	}
	
	public final void paint(final Graphics graphics)
	{
		switch (this.state)
		{
		case 0:
		{
			break;
		}
		case 1:
		{
			Draw.fillBackground(graphics, 5127726, 0, 0, 320, 240);
			graphics.setColor(16439945);
			for (int i = 0; i < PurchaseManager.linesPerPage && i < PurchaseManager.pageCount; ++i)
			{
				graphics.drawChars(PurchaseManager.pages[PurchaseManager.scrollOffset + i], 0, PurchaseManager.pages[PurchaseManager.scrollOffset + i].length, 160, 30 + i * Fonts.lineHeight, 17);
			}
			if (PurchaseManager.pageCount > PurchaseManager.linesPerPage)
			{
				graphics.drawRect(320 - (10 + 6), 30, 10, Fonts.lineHeight * PurchaseManager.linesPerPage - 1);
				graphics.fillRect(320 - (10 + 6), 30 + Fonts.lineHeight * PurchaseManager.scrollOffset * PurchaseManager.linesPerPage / PurchaseManager.pageCount, 10, Fonts.lineHeight * PurchaseManager.linesPerPage * PurchaseManager.linesPerPage / PurchaseManager.pageCount);
			}
			if (PurchaseManager.pageCount - PurchaseManager.scrollOffset <= PurchaseManager.linesPerPage)
			{
				Draw.drawText(graphics, "H\u00e3y ", 0, 240 - 6 - Fonts.lineHeight, 20, 65280);
			}
			Draw.drawText(graphics, "kh\u00f4ng c\u00f3 ", 320, 240 - 6 - Fonts.lineHeight, 24, 65280);
			return;
		}
		case 8:
		{
			if (this.mode != 0)
			{
				return;
			}
			break;
		}
		case 2:
		{
			Draw.fillBackground(graphics, 5127726, 0, 0, 320, 240);
			for (byte i = 0; i < PurchaseManager.alreadyBought.length; ++i)
			{
				Draw.drawText(graphics, PurchaseManager.alreadyBought[i], 160, 120 - Fonts.baseline + i * 25, 65, 16439945);
			}
			Draw.drawText(graphics, "Quay tr\u1edf l\u1ea1i ", 2, 240 - 6 - Fonts.lineHeight, 20, 65280);
			return;
		}
		case 3:
		{
			Draw.fillBackground(graphics, 5127726, 0, 0, 320, 240);
			Draw.drawText(graphics, PurchaseManager.results[PurchaseManager.sequence[PurchaseManager.index]] + "Th\u00e0nh c\u00f4ng! ", 160, 112 - Fonts.baseline, 17, 16439945);
			Draw.drawText(graphics, "Xin l\u01b0u \u00fd r\u1eb1ng ti\u1ebft ki\u1ec7m ", 160, 137 - Fonts.baseline, 17, 16711680);
			Draw.drawText(graphics, "Quay tr\u1edf l\u1ea1i ", 2, 240 - 6 - Fonts.lineHeight, 20, 65280);
			return;
		}
		case 4:
		{
			Draw.fillBackground(graphics, 5127726, 0, 0, 320, 240);
			Draw.drawText(graphics, "kh\u00f4ng g\u1eedi ", 160, 112 - Fonts.baseline, 17, 16439945);
			Draw.drawText(graphics, "Cho d\u00f9 \u0111\u1ec3 g\u1eedi l\u1ea1i? ", 160, 137 - Fonts.baseline, 17, 16711680);
			Draw.drawHint(graphics);
			return;
		}
		case 5:
		{
			Draw.fillBackground(graphics, 5127726, 0, 0, 320, 240);
			Draw.drawText(graphics, "G\u1eedi trong ", 160, 112 - Fonts.baseline, 17, 16439945);
			return;
		}
		case 7:
		{
			Draw.fillBackground(graphics, 5127726, 0, 0, 320, 240);
			Draw.drawText(graphics, PurchaseManager.results[PurchaseManager.sequence[PurchaseManager.index]] + "th\u00e0nh c\u00f4ng ", 160, 112 - Fonts.baseline - Fonts.lineHeight, 17, 16439945);
			Draw.drawText(graphics, "Cho d\u00f9 c\u00e1c thi\u1ebft b\u1ecb ngay l\u1eadp t\u1ee9c? ", 160, 112 - Fonts.baseline, 17, 16439945);
			Draw.drawHint(graphics);
			return;
		}
		default:
		{
			return;
		}
		}
		if (!this.dirty)
		{
			return;
		}
		this.dirty = false;
		GameScreen.getInstance().drawGrid(graphics, this.itemCount, PurchaseManager.index);
		for (byte i = 0; i < this.itemCount; ++i)
		{
			Draw.drawText(graphics, PurchaseManager.items[PurchaseManager.sequence[i]], 160, 51 - Fonts.baseline + i * 175 / this.itemCount, 17, 16777215);
		}
	}
	
	private void buildDescription(final int item)
	{
		PurchaseManager.pageCount = 0;
		PurchaseManager.linesPerPage = (byte)(180 / Fonts.lineHeight);
		PurchaseManager.pageWidth = 270;
		PurchaseManager.scrollOffset = 0;
		final StringBuffer sb = new StringBuffer("");
		sb.append(PurchaseManager.descriptions[item]);
		sb.append("Th\u00f4ng tin chi ph\u00ed ch\u1ec9 ").append(PurchaseManager.costs[PurchaseManager.sequence[PurchaseManager.index]]).append("\u0110\u00f4 la, \u0111\u01b0\u1ee3c g\u1eedi \u0111i ").append(PurchaseManager.costs[PurchaseManager.sequence[PurchaseManager.index]] / PurchaseManager.smsPerFee).append("SMS, ").append(PurchaseManager.smsPerFee).append("/ \u0110i\u1ec1u (kh\u00f4ng bao g\u1ed3m chi ph\u00ed truy\u1ec1n th\u00f4ng). ");
		if (PurchaseManager.sendCounts[PurchaseManager.sequence[PurchaseManager.index]] > 0)
		{
			sb.append("B\u1ea1n \u0111\u00e3 g\u1eedi th\u00e0nh c\u00f4ng ").append(PurchaseManager.sendCounts[PurchaseManager.sequence[PurchaseManager.index]]).append("M\u1ee5c, c\u1ea7n g\u1eedi ").append(PurchaseManager.costs[PurchaseManager.sequence[PurchaseManager.index]] / PurchaseManager.smsPerFee - PurchaseManager.sendCounts[PurchaseManager.sequence[PurchaseManager.index]]).append("Trong s\u1ed1. ");
		}
		paginate(sb.toString().toCharArray());
	}
	
	public static boolean isFirstDone()
	{
		if (PurchaseManager.sendCounts[0] < 0)
		{
			return true;
		}
		return false;
	}
	
	public static boolean isLastDone()
	{
		if (PurchaseManager.sendCounts[10] < 0)
		{
			return true;
		}
		return false;
	}
	
	static
	{
		sendCounts = new byte[11];
		options = new byte[] {
				2, 1, 4, 5, 10
		};
		first = new byte[] {
				2
		};
		last = new byte[] {
				3
		};
		PurchaseManager.busy = false;
		items = new String[] {
				"m\u1edf \u00e2m m\u01b0u ",
				"Kinh nghi\u1ec7m t\u0103ng g\u1ea5p \u0111\u00f4i ",
				"ti\u1ec1n g\u00f3i ",
				"Ph\u1ee5c Sinh g\u1eedi c\u1ea5p ",
				"chuy\u1ec3n l\u00ean five ",
				"Qisha \u0111\u1eb7t ",
				"v\u0169 kh\u00ed 1 ",
				"2 v\u0169 kh\u00ed ",
				"v\u0169 kh\u00ed 3 ",
				"Weapon 4 ",
				"T\u1ee9c gi\u1eadn v\u00f4 h\u1ea1n "
		};
		results = new String[] {
				"m\u1edf \u00e2m m\u01b0u ",
				"L\u1ea5y kinh nghi\u1ec7m t\u0103ng g\u1ea5p \u0111\u00f4i ",
				"\u0110\u1ed1i v\u1edbi g\u00f3i ti\u1ec1n ",
				"Ph\u1ee5c Sinh g\u1eedi c\u1ea5p ",
				"H\u00e3y di chuy\u1ec3n l\u00ean five ",
				"Nh\u1eadn \u0111\u1eb7t Qisha ",
				"v\u0169 kh\u00ed 1 ",
				"2 v\u0169 kh\u00ed ",
				"v\u0169 kh\u00ed 3 ",
				"Weapon 4 ",
				"Nh\u1eadn c\u01a1n gi\u1eadn d\u1eef kh\u00f4ng gi\u1edbi h\u1ea1n "
		};
		descriptions = new String[] {
				"M\u1edf t\u1ea5t c\u1ea3 c\u00e1c c\u00e2u chuy\u1ec7n, cho d\u00f9 b\u1ea1n ch\u1ecdn m\u1ed9t qu\u1ed1c gia ho\u1eb7c v\u1ebb \u0111\u1eb9p, \u0111\u00e0n \u00f4ng d\u00ednh v\u00e0o l\u1ef1a ch\u1ecdn c\u1ee7a h\u1ecd tr\u00ean \u0111\u01b0\u1eddng, \u0111i b\u1ea5t khu\u1ea5t (m\u1ed9t m\u00f3n qu\u00e0 Overlord Axe, Long m\u0169 b\u1ea3o hi\u1ec3m, c\u00e2y sim nhi\u00ea\u0309u \u0111en m\u1ec1m -3). ",
				"N\u00e2ng c\u1ea5p g\u1ea5p \u0111\u00f4i t\u1ed1c \u0111\u1ed9, ni\u1ec1m vui t\u0103ng g\u1ea5p \u0111\u00f4i b\u1ecb ch\u1eb7t \u0111\u1ea7u (m\u1ed9t ti\u1ec1n th\u01b0\u1edfng 10.000 ). ",
				"L\u00e0m th\u1ebf n\u00e0o thi\u1ebfu ti\u1ec1n m\u1eb7t c\u1ee7a th\u1ebf h\u1ec7 anh h\u00f9ng? Ngay l\u1eadp t\u1ee9c truy c\u1eadp \u0111\u1ebfn 30.000 ti\u1ec1n quy\u00ean g\u00f3p m\u1ed9t s\u1ed1 ti\u1ec1n th\u00eam 10.000 ti\u1ec1n, t\u1ed5ng s\u1ed1 ti\u1ec1n 40.000. ",
				"N\u01a1i \u0111\u1ea7y \u0111\u1ee7 c\u1ee7a s\u1ef1 s\u1ed1ng l\u1ea1i nh\u00e0 n\u01b0\u1edbc, trong khi \u0111\u00e1nh gi\u00e1 ba, nh\u1eefng ng\u01b0\u1eddi sau \u0111\u00f3 s\u1ebd chi\u1ebfn \u0111\u1ea5u v\u1edbi t\u00f4i 300 vi\u00ean \u0111\u1ea1n? ",
				"M\u1ee9c t\u0103ng 5 t\u1ee9c th\u1eddi, n\u00e2ng c\u1ea5p t\u1ed1c \u0111\u1ed9 r\u1ea5t nhanh (m\u1ed9t ti\u1ec1n th\u01b0\u1edfng 10.000 ). ",
				"\u0110\u00f3 l\u00e0 m\u1ed9t m\u1ec7nh Qisha t\u00f2a \u00e1n, thi\u1ebft b\u1ecb Qisha g\u00f3i (bao g\u1ed3m c\u1ea3 Qisha, B\u1ed9 \u0111\u1ed9i, ti\u00eau di\u1ec7t, linh h\u1ed3n gi\u1ebft ch\u1ebft 4), n\u00ean c\u00f9ng Thi\u00ean Ch\u00faa, tr\u1edf th\u00e0nh m\u1ed9t hit Fiend th\u1ef1c. ",
				"",
				"",
				"",
				"",
				"Kh\u00f4ng gi\u1edbi h\u1ea1n c\u01a1n gi\u1eadn d\u1eef, gi\u1ebft ch\u1ebft \u0111\u01b0\u1ee3c h\u01b0\u1edfng m\u1ed9t kinh nghi\u1ec7m tuy\u1ec7t v\u1eddi (m\u1ed9t ti\u1ec1n th\u01b0\u1edfng 10.000 ). "
		};
		alreadyBought = new String[] {
				"D\u1ecbch v\u1ee5 n\u00e0y \u0111\u01b0\u1ee3c m\u1edf ",
				"Kh\u00f4ng mua l\u1eb7p l\u1ea1i "
		};
		PurchaseManager.smsPerFee = 2;
		PurchaseManager.bgColor = 16777215;
		PurchaseManager.costs = new byte[] {
				4, 2, 2, 2, 2, 2, 2, 2, 2,
				2, 2, 2, 2, 2, 2, 2
		};
		PurchaseManager.useFeeCode = false;
		PurchaseManager.pages = new char[40][];
	}
}
