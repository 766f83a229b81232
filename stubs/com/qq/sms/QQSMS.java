package com.qq.sms;

import javax.microedition.midlet.MIDlet;

/**
 * Stand-in for the QQ SMS billing SDK, which is not rebuilt here. It has no operator channel:
 * fee mode 0, no terminal, channel or QQ account, and no service number, so it bills nothing.
 * Whether a purchase goes through is decided by PurchaseManager itself. Only the members the game
 * calls are here.
 */
public final class QQSMS
{
	private final MIDlet midlet;

	public QQSMS(MIDlet midlet)
	{
		this.midlet = midlet;
	}

	public int getFeeMode()
	{
		return 0;
	}

	/** The phone model, as the device reports it. */
	public String getTerm()
	{
		return String.valueOf(System.getProperty("microedition.platform"));
	}

	public String getChannelFirst()
	{
		return "0";
	}

	public String getChannelSecond()
	{
		return "0";
	}

	public String getInterChannel()
	{
		return "0";
	}

	/** No QQ account is signed in on the stand-in. */
	public String getQQ()
	{
		return "0";
	}

	/** Returns {message prefix, service number}; the stand-in has no service number. */
	public String[] requestSMS(int kind)
	{
		return new String[] { midlet.getAppProperty("MIDlet-Name") + " " + kind, "" };
	}

	/** Returns {message, service number} for a fee code; the stand-in has no service number. */
	public String[] getDoFeeCode(int fee, int game)
	{
		return new String[] { requestSMS(fee)[0] + " " + game, "" };
	}
}
