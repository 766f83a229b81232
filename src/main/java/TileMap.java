/*
 * Draws a two-layer 16-pixel tile map through a wrap-around offscreen buffer a little larger than
 * the 320×240 screen. load() reads the map file and tile sheets and, on its first call, creates
 * the buffer; the next scrollTo() then redraws the whole buffer through renderAt(). Later small
 * scrolls draw only the tile columns or rows that come into view, at positions taken modulo the
 * buffer size. paint() puts the buffer back together on screen as four pieces split at the wrap
 * point given by targetX/targetY. getCellFlag() reads the separate per-cell flag array.
 */
import java.io.DataInputStream;

import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

/**
 * 瓦片地图类，负责地图渲染和缓存管理。
 */
public final class TileMap
{

	/**
	 * 地图标识
	 */
	public byte mapId;
	/**
	 * 地图数据（两层）
	 */
	private byte[] cellData;
	/**
	 * 地图标志
	 */
	private byte[] cellFlags;
	/**
	 * Map size in tiles, each read as an unsigned byte from the map file and so 0–255.
	 */
	private int cols;
	private int rows;
	/**
	 * 瓦片宽度
	 */
	public static byte tileWidth;
	/**
	 * 瓦片高度
	 */
	private static byte tileHeight;
	/**
	 * 地图像素宽度
	 */
	public int pixelWidth;
	/**
	 * 地图像素高度
	 */
	public int pixelHeight;
	/**
	 * Tiles per row in each layer's sheet, used to turn a tile index into source coordinates.
	 */
	private int sheetCols;
	private int altSheetCols;
	/**
	 * Sheet file names under /m/, which must be set before load().
	 */
	public String topSheetName;
	public String bottomSheetName;
	/**
	 * 第 0 层瓦片表
	 */
	private Image topSheet;
	/**
	 * 第 1 层瓦片表
	 */
	private Image bottomSheet;
	/**
	 * Single instance, created lazily by getInstance().
	 */
	private static TileMap instance;

	/** 当前视图坐标 */
	private int viewX;
	/**
	 * Top-left of the region held in the buffer, kept on tile boundaries in map pixels.
	 */
	private int viewY;
	/** 屏幕尺寸 */
	private int screenWidth;
	private int screenHeight;
	/** 缓冲区尺寸 */
	private int bufferWidth;
	private int bufferHeight;
	/** 一次渲染的可见列数 */
	private int visibleCols;
	/** 一次渲染的可见行数 */
	private int visibleRows;
	/**
	 * Exact requested view position in map pixels; paint() derives the wrap point from it.
	 */
	private int targetX;
	private int targetY;
	/**
	 * Slack of two tiles that the target may run ahead of viewX/viewY before new tiles are drawn.
	 */
	private int marginX;
	private int marginY;
	private Graphics bufferGraphics;
	private Image buffer;
	/**
	 * Forces the next scrollTo() to redraw the whole buffer; load() sets it.
	 */
	private boolean needsRebuild = true;

	public final void releaseResources()
	{
		cellData = null;
		cellFlags = null;
		topSheet = null;
		bottomSheet = null;
		// Dropping the buffer makes the next load() create and size it again.
		buffer = null;
		bufferGraphics = null;
	}

	/**
	 * 将翻转标志位转换为 Draw 所用的值。
	 */
	private static int flipFlags(int flags)
	{
		// 0x80 alone maps to 1, 0x40 alone to 2, both to 3 and neither to 0.
		if ((flags & 0x80) != 0)
		{
			if ((flags & 0x40) != 0)
				return 3;
			return 1;
		}
		if ((flags & 0x40) != 0)
			return 2;
		return 0;
	}

	/**
	 * 滚动视图至目标坐标。
	 */
	public final void scrollTo(int x, int y)
	{
		// Forces a full redraw when |dx|/bufferWidth + |dy|/bufferHeight exceeds 1; e.g. with a
		// 352 px wide buffer a pure horizontal jump of 353 px triggers it.
		if (Math.abs(x - targetX) * bufferHeight
				+ Math.abs(y - targetY) * bufferWidth > bufferHeight
						* bufferWidth)
			needsRebuild = true;
		if (needsRebuild)
		{
			renderAt(x, y);
			needsRebuild = false;
			return;
		}
		targetX = x;
		targetY = y;
		if (x > viewX + marginX)
		{
			while (targetX > viewX + marginX)
			{
				// Draws the column just past the buffer's right edge into the slot the leftmost
				// column leaves, then moves viewX one tile right.
				drawColumn((viewX + bufferWidth) / tileWidth, getTileRow(),
						getSpanY(), getOffsetX(), getOffsetY());
				viewX += tileWidth;
			}
		}
		else if (x < viewX)
		{
			do
			{
				// Moving left shifts viewX first, so that the new leftmost column is the one
				// drawn.
				viewX -= tileWidth;
				drawColumn(getTileColumn(), getTileRow(), getSpanY(),
						getOffsetX(), getOffsetY());
			}
			while (targetX < viewX);
		}
		if (y > viewY + marginY)
		{
			while (targetY > viewY + marginY)
			{
				drawRow(getTileColumn(), (viewY + bufferHeight) / tileHeight,
						getSpanX(), getOffsetX(), getOffsetY());
				viewY += tileHeight;
			}
		}
		else if (y < viewY)
		{
			do
			{
				viewY -= tileHeight;
				drawRow(getTileColumn(), getTileRow(), getSpanX(), getOffsetX(),
						getOffsetY());
			}
			while (viewY > targetY);
		}
	}

	private void drawColumn(int column, int rowStart, int count, int offsetX,
			int offsetY)
	{
		for (int i = 0; i < count; i++)
		{
			int row = rowStart + i;
			int drawX = offsetX;
			// The first count tiles fill from offsetY down to the buffer's bottom, and the rest
			// wrap to the top; e.g. viewY 80 in a 272 px buffer gives 12 tiles from y 80, then 5
			// from y 0.
			int drawY = offsetY + i * tileHeight;
			drawTile(bufferGraphics, 0, row, column, drawX, drawY);
			drawTile(bufferGraphics, 1, row, column, drawX, drawY);
		}
		for (int i = count; i < visibleRows; i++)
		{
			int row = rowStart + i;
			int drawX = offsetX;
			int drawY = (i - count) * tileHeight;
			drawTile(bufferGraphics, 0, row, column, drawX, drawY);
			drawTile(bufferGraphics, 1, row, column, drawX, drawY);
		}
	}

	private void drawRow(int startCol, int row, int count, int offsetX,
			int offsetY)
	{
		for (int i = 0; i < count; i++)
		{
			int drawX = offsetX + i * tileWidth;
			drawTile(bufferGraphics, 0, row, startCol + i, drawX, offsetY);
			drawTile(bufferGraphics, 1, row, startCol + i, drawX, offsetY);
		}
		for (int i = count; i < visibleCols; i++)
		{
			// Tiles past the right edge of the buffer wrap to x 0, the same way drawColumn wraps
			// rows.
			int drawX = (i - count) * tileWidth;
			drawTile(bufferGraphics, 0, row, startCol + i, drawX, offsetY);
			drawTile(bufferGraphics, 1, row, startCol + i, drawX, offsetY);
		}
	}

	private int getTileColumn()
	{
		return viewX / tileWidth;
	}

	private int getTileRow()
	{
		return viewY / tileHeight;
	}

	private int getOffsetX()
	{
		return viewX % bufferWidth;
	}

	private int getOffsetY()
	{
		return viewY % bufferHeight;
	}

	private int getSpanX()
	{
		// Whole tiles between the wrap offset and the buffer's right edge.
		return (bufferWidth - viewX % bufferWidth) / tileWidth;
	}

	private int getSpanY()
	{
		return (bufferHeight - viewY % bufferHeight) / tileHeight;
	}

	/**
	 * 绘制当前缓冲区到屏幕指定位置。
	 */
	public final void paint(Graphics g, int x, int y)
	{
		// The wrap point splits the buffer into four pieces; e.g. targetX 400 gives offsetX 48 and
		// width 304, so the left-hand buffer strip fills the last 16 screen pixels.
		int offsetX = targetX % bufferWidth;
		int offsetY = targetY % bufferHeight;
		int width = bufferWidth - offsetX;
		int height = bufferHeight - offsetY;
		drawClipped(g, buffer, offsetX, offsetY, width, height, 0, 0, 0);
		drawClipped(g, buffer, 0, offsetY, screenWidth - width, height, 0,
				width, 0);
		drawClipped(g, buffer, offsetX, 0, width, screenHeight - height, 0, 0,
				height);
		drawClipped(g, buffer, 0, 0, screenWidth - width, screenHeight
				- height, 0, width, height);
	}

	public final void clearBuffer()
	{
		Draw.fillBackground(bufferGraphics, 0, 0, 0, bufferWidth, bufferHeight);
	}

	/**
	 * 在缓冲区中直接渲染指定坐标的地图内容。
	 */
	public final void renderAt(int x, int y)
	{
		int row = y / tileHeight;
		int col = x / tileWidth;
		int maxRow = row + visibleRows;
		int maxCol = col + visibleCols;
		for (int r = row; r < maxRow; r++)
		{
			// Every tile goes to its map position modulo the buffer, the layout that scrollTo()
			// keeps up afterwards.
			int drawY = tileHeight * r % bufferHeight;
			for (int c = col; c < maxCol; c++)
			{
				int drawX = tileWidth * c % bufferWidth;
				drawTile(bufferGraphics, 0, r, c, drawX, drawY);
				drawTile(bufferGraphics, 1, r, c, drawX, drawY);
			}
		}
		// Rounds the view down to a tile boundary, e.g. x 37 gives viewX 32, while the target
		// keeps the exact 37.
		viewX = x / tileWidth * tileWidth;
		viewY = y / tileHeight * tileHeight;
		targetX = x;
		targetY = y;
	}

	private void drawClipped(Graphics g, Image image, int srcX, int srcY,
			int width, int height, int rotate, int dstX, int dstY)
	{
		// A zero or negative piece, which happens when the wrap point lands on an edge, is
		// skipped.
		if (width <= 0 || height <= 0)
			return;
		if (width > screenWidth)
			width = screenWidth;
		if (height > screenHeight)
			height = screenHeight;
		Draw.drawRegion(g, image, srcX, srcY, width, height, 0, dstX, dstY);
	}

	private TileMap()
	{
		tileWidth = 16;
		tileHeight = 16;
	}

	public static TileMap getInstance()
	{
		if (instance == null)
			instance = new TileMap();
		return instance;
	}

	/**
	 * 根据层级和坐标绘制单个瓦片。
	 *
	 * @param row 行号
	 * @param col 列号
	 */
	private void drawTile(Graphics g, int layer, int row, int col, int x, int y)
	{
		// Cells outside the map are not drawn, so the buffer keeps whatever was there before.
		if (row < 0 || row >= rows || col < 0 || col >= cols)
			return;
		byte tileIndex;
		// 获取瓦片索引（每格两字节，对应两层）
		if (col >= 0 && row >= 0 && col < cols && row < rows)
		{
			switch (layer)
			{
			case 0:
				// Each cell has two bytes, layer 0 first and layer 1 second.
				tileIndex = cellData[(row * cols + col) << 1];
				break;
			case 1:
				tileIndex = cellData[((row * cols + col) << 1) + 1];
				break;
			default:
				tileIndex = 0;
				break;
			}
		}
		else
		{
			tileIndex = 0;
		}
		byte flags = tileIndex;
		// The low 6 bits are the tile index, and the high bits stay in flags for flipFlags().
		tileIndex = (byte) (tileIndex & 63);

		switch (layer)
		{
		case 0:
			// Index 63 fills the cell black on layer 0 and draws nothing on layer 1.
			if (tileIndex == 63)
			{
				g.setColor(0);
				Draw.fillBackground(g, 0, x, y, tileWidth, tileHeight);
				break;
			}
			int srcX = tileIndex % sheetCols * tileWidth;
			int srcY = tileIndex / sheetCols * tileHeight;
			Draw.drawRegion(g, topSheet, srcX, srcY, tileWidth, tileHeight,
					flipFlags(flags), x, y);
			break;

		case 1:
			if (tileIndex == 63)
			{
				break;
			}
			int srcX1 = tileIndex % altSheetCols * tileWidth;
			int srcY1 = tileIndex / altSheetCols * tileHeight;
			Draw.drawRegion(g, bottomSheet, srcX1, srcY1, tileWidth, tileHeight,
					flipFlags(flags), x, y);
			break;
		}
	}

	/**
	 * 加载地图数据和瓦片表。
	 */
	public final void load()
	{
		topSheet = MathUtil.loadImage("/m/" + topSheetName);
		bottomSheet = MathUtil.loadImage("/m/" + bottomSheetName);
		if (buffer == null)
		{
			screenWidth = 320;
			screenHeight = 240;
			// (320+8)/16+2 = 22 columns and (240+8)/16+2 = 17 rows, so the buffer is 352×272 px,
			// one spare tile on each side of the screen.
			visibleCols = (screenWidth + (tileWidth >> 1)) / tileWidth + 2;
			visibleRows = (screenHeight + (tileHeight >> 1)) / tileHeight + 2;
			bufferWidth = visibleCols * tileWidth;
			bufferHeight = visibleRows * tileHeight;
			marginX = 2 * tileWidth;
			marginY = 2 * tileHeight;
			buffer = Image.createImage(bufferWidth, bufferHeight);
			bufferGraphics = buffer.getGraphics();
		}
		needsRebuild = true;

		System.out.println("    " + mapId);
		// The map file holds a byte for column count and a byte for row count, then two layer
		// bytes per cell, then one flag byte per cell.
		String mapFile = "/m/" + mapId + ".hy";
		DataInputStream mapInputStream = null;
		try
		{
			mapInputStream = new DataInputStream(getClass()
					.getResourceAsStream(mapFile));
			cols = mapInputStream.readByte() & 0xff;
			rows = mapInputStream.readByte() & 0xff;
			tileWidth = 16;
			tileHeight = 16;
			pixelWidth = tileWidth * cols;
			pixelHeight = tileHeight * rows;
			cellData = new byte[(cols * rows) << 1];
			cellFlags = new byte[cols * rows];
			mapInputStream.readFully(cellData);
			mapInputStream.readFully(cellFlags);

			mapInputStream.close();
		}
		catch (Exception ex)
		{
		}
		// Runs after the try block, so the sheet widths are read even when the map file fails to
		// load.
		sheetCols = topSheet.getWidth() / tileWidth;
		altSheetCols = bottomSheet.getWidth() / tileWidth;
	}

	/**
	 * 获取指定位置的地图标志位。
	 */
	public final byte getCellFlag(int col, int row)
	{
		// Cells outside the map return -2.
		if (col < 0 || row < 0 || col >= cols || row >= rows)
			return -2;
		return cellFlags[cols * row + col];
	}

}
