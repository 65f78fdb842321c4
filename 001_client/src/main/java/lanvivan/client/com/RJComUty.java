/*
 * Static helpers for a Swing and applet client. They find a component's named ancestor, frame or
 * window, show option dialogs, format strings and numbers, convert capacities to two-decimal unit
 * strings, convert between hex text and bytes, and launch a Web Start CGI URL. They also build
 * display names for LDEVs, parity groups and ports. The class keeps mutable static state: dialog
 * captions that initCaption replaces and MessageBox reads at each call, and a warning-suppression
 * list. CreatWarningDlg must run before SetMsg, because MsgShow walks m_FuncData, which stays null
 * until then.
 */
package lanvivan.client.com;

import java.awt.Component;
import java.awt.Container;
import java.awt.Dialog;
import java.awt.Frame;
import java.awt.Window;
import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.math.BigDecimal;
import java.net.URL;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.StringTokenizer;

import javax.swing.Icon;
import javax.swing.JApplet;
import javax.swing.JOptionPane;
import javax.swing.JPanel;

import lanvivan.client.data.RJDataControl;
import lanvivan.client.data.RJDataMsg;
import lanvivan.common.Robj_interface_RJiLDEVInfoDetail;
import lanvivan.common.Robj_interface_RJiLDEVInfoDetail5;
import lanvivan.common.Robj_interface_RJiLDEVInfoDetailSUx;
import lanvivan.common.Robj_interface_RJiLDEVInfoDetailSx;
import lanvivan.common.Robj_interface_RJiPGIndex;
import lanvivan.common.Robj_interface_RJiPGInfoDetailEx;
import lanvivan.common.Robj_interface_RJiPortInfoDetail;
import lanvivan.serversx.data.RJiPGIndex;
import lanvivan.serverux.dataimpl.RJiLDEVInfoDetail3;

/**
 * [機  能] メッセージボックス表示等共通的に使用する関数群のクラス
 */

public class RJComUty
{
	/**
	 * Title for every MessageBox overload. It takes RJComDef.DlgTitle once when the class
	 * initializes, so reassigning RJComDef.DlgTitle later does not change this field.
	 */
	public static String DlgTitle = RJComDef.DlgTitle;

	/**
	 * The four button captions are read each time a dialog's option array is built, so an
	 * initCaption call takes effect for every dialog shown after it.
	 */
	public static String CAPTION_MSG_OK = new String("OK");
	public static String CAPTION_MSG_CANCEL = new String("Cancel");
	public static String CAPTION_MSG_YES = new String("YES");
	public static String CAPTION_MSG_NO = new String("NO");

	public static String timeZoneID = new String("GMT");
	//CreatWarningDlg時の各種idt
	public static String m_Title = "";
	public static String m_chkTitle = "";
	/**
	 * Holds the RJDataMsg entries the user chose not to see again. MsgShow matches them on part id
	 * plus error code, and the list stays null until CreatWarningDlg creates it.
	 */
	public static ArrayList m_FuncData;
	public static boolean m_chgGLPRFlg = false;

	public static String DLM = "/";
	public static String W_COMMON = "COMMON";

	/**
	 * Keys passed to RJcGuide.text for localized protection names; for example CM_WV is
	 * "COMMON/WV".
	 */
	public static String CM_Protection = W_COMMON + DLM + "Protection";
	public static String CM_WV = W_COMMON + DLM + "WV";
	public static String CM_Enhanced = W_COMMON + DLM + "Enhanced";
	public static String CM_Standard = W_COMMON + DLM + "Standard";
	public static String CM_Unknown = W_COMMON + DLM + "Unknown";

	/**
	 * Protection-level codes that getDisplayProtection matches; any other byte value maps to
	 * CM_Unknown.
	 */
	public static byte SATA_StandardNo = 0x00;
	public static byte SATA_WVNo = 0x01;
	public static byte SATA_EnhancedNo = 0x02;

	public static String dkcTimeZoneID = new String("GMT");

	/**
	 * Free memory is read again for each print, so the printed used and free figures may not add
	 * up exactly to the total.
	 */
	public static void MemTitle()
	{
		Runtime rt = Runtime.getRuntime();
		long	umem = rt.totalMemory() - rt.freeMemory();

		System.out.println("************** Web Station **************");
		System.out.println("****** Lun Security System Start   ******");
		System.out.println("****** TotalMemory = "+rt.totalMemory()+"bytes  ******");
		System.out.println("****** Used Memory = "+umem+"bytes  ******");
		System.out.println("****** Free Memory = "+rt.freeMemory()+"bytes  ******");
		System.out.println("*****************************************");
	}

	/**
	 * Walks up from c, c itself included, until the last token of the class's toString matches
	 * findClass ignoring case, and returns null if the root is passed. Class.toString gives "class
	 * javax.swing.JFrame", and splitting on space and dot leaves the simple name "JFrame".
	 * Matching is on that exact simple name, not on subclassing, and a nested class keeps its
	 * "Outer$Inner" form as one token.
	 */
	public static Component getParent(JPanel c, String findClass)
	{	//JPanel → java.awt.Component
		Container		comp = c;
		String[]		tkn = tknget(comp.getClass().toString(), " .");
		String			cnm = null;

		while( comp != null && !tkn[tkn.length - 1].equalsIgnoreCase(findClass) )
	 	{	
			comp = comp.getParent();
			tkn = null;
			cnm = null;

			if( comp != null )
			{
				tkn = tknget(comp.getClass().toString(), " .");
				cnm = null;
			}
		}

		return( comp );
	}

	/**
	 * Prefers an ancestor named RJTitleApplet and otherwise walks again for a class whose simple
	 * name is exactly "Frame". A JFrame therefore does not satisfy the second search, and the
	 * result is null when neither name is found.
	 */
	public static Component getParentComponent(JPanel c)
	{
		Component comp = getParent(c, "RJTitleApplet");
		
		if( comp == null )
			comp = getParent(c, "Frame");
		
		return( comp );
	}

	public static Component getParent(Component c, String findClass)
	{
		// A Component that is not a Container makes this cast throw ClassCastException; otherwise
		// the walk is the same as in the JPanel overload.
		Container		comp = (Container)c;
		String[]		tkn = tknget(comp.getClass().toString(), " .");
		String			cnm = null;

		while( comp != null && !tkn[tkn.length - 1].equalsIgnoreCase(findClass) )
	 	{	
			comp = comp.getParent();
			tkn = null;
			cnm = null;

			if( comp != null )
			{
				tkn = tknget(comp.getClass().toString(), " .");
				cnm = null;
			}
		}

		return( comp );
	}

	/**
	 * Same fallback order as the JPanel overload, RJTitleApplet first and then "Frame".
	 */
	public static Component getParentComponent(Component c)
	{
		Component comp = getParent(c, "RJTitleApplet");
		
		if( comp == null )
			comp = getParent(c, "Frame");
		
		return( comp );
	}

	/**
	 * Returns the nearest Frame found walking up from c, c included. The test is instanceof, so
	 * JFrame and other subclasses match, and the result is null if no ancestor is a Frame.
	 */
	public static Frame getTopFrame(
		Component c)
	{
        Component attachedFrame = c;

        while( attachedFrame!=null && !(attachedFrame instanceof Frame) )
        {
            attachedFrame = attachedFrame.getParent();
        }

        Frame f;
            if (attachedFrame != null)
                f = (Frame)attachedFrame;
            else
                f = null;
        return f;
    }

    /**
     * Like getTopFrame but stops at any Window, so a Dialog or Frame ancestor is returned,
     * whichever comes first.
     */
    public static Window getTopWindow(
		Component c)
	{
        Component attachedFrame = c;

        while( attachedFrame!=null && !(attachedFrame instanceof Window) )
        {
            attachedFrame = attachedFrame.getParent();
        }
        Window f;
            if (attachedFrame != null)
                f = (Window)attachedFrame;
            else
                f = null;
        return f;
    }

	/**
	 * Each character of dm is a delimiter and empty tokens are skipped, so tknget("a..b c", " .")
	 * gives {"a","b","c"}; the array is sized from countTokens before filling.
	 */
	public static String[] tknget(String str, String dm)
	{
		StringTokenizer			tkn = new StringTokenizer(str, dm, false);
		String[]				Atkn = new String[tkn.countTokens()];
		int						i = 0;

		while( tkn.hasMoreTokens() )
		{
			Atkn[i++] = tkn.nextToken();
		}

		return( Atkn );
	}

	//sprintfのmodoki
	public static String sprintf(String s, String[] arg)
	{
		// Builds the result in one pass over the format: "%s" takes the next argument in order,
		// and once arguments run out each further "%s" emits a single space. Tracing ("LDEV %s of
		// %s", {"01"}) gives "LDEV 01 of " followed by one more space. Characters that are not
		// ASCII become '?' through the US-ASCII conversion, and a null argument throws
		// NullPointerException.
		String		str = "";
		int			bgn = 0;
		int			end = 0;
		int			pos = 0;
		int			len = 0;
		int			i, j;
   	 	byte[]		wrkb, feed;

		len = s.length();
		for( i =0; i < arg.length; i++)
		{
			len += arg[i].length();
		}
		// Buffer size is the format length plus all argument lengths, which is never less than
		// the output; only the bytes actually written are turned into the result.
		wrkb = new byte[len];

		try
		{
			// US-ASCII is a charset every Java platform must provide, so this catch is not reached
			// in practice.
			feed = s.getBytes("US-ASCII");
			for( i = 0; i < feed.length; i++)
			{
				// After a "%", "s" takes the next argument, "d" is dropped without output, and any
				// other character is dropped as well.
				if( bgn == 1 )
				{
					if( feed[i] == 's' )
					{
						// pos counts the arguments consumed so far; the check keeps a format with
						// more "%s" than arguments from indexing past the array.
						if( pos < arg.length )
						{
							byte[] wrk = arg[pos].getBytes("US-ASCII");
							for( j = 0; j < wrk.length; j++)
							{
								wrkb[end++] = wrk[j];
							}
							pos++;
						}
						else
						{
							wrkb[end++] = ' ';
						}
					}
					else if( feed[i] == 'd' )
					{

					}
					bgn = 0;
				}
				else if( feed[i] == '%' )
				{
					bgn = 1;
				}
				else
				{
					bgn = 0;
					wrkb[end++] = feed[i];
				}
			}

			str = new String(wrkb, 0, end, "US-ASCII");
		} catch ( UnsupportedEncodingException fs ) { fs.printStackTrace(); }

		return( str );
	}

	//MessageDlg(utility)
	public static void MessageBox(
		Component parent,
		String msg)
	{
		// Single OK button with error-message type and no custom icon; nothing is returned to the
		// caller.
		RJComOptPane.showOptionDialog(
			parent,
			msg,
			DlgTitle,
			JOptionPane.DEFAULT_OPTION,
			JOptionPane.ERROR_MESSAGE,
			null,
            new String[]{CAPTION_MSG_OK},
			CAPTION_MSG_OK
		);
	}

	//MessageDlg(utility)
	public static void MessageBox(
		Component parent,
		String msg,
		Icon m_Icon)
	{
		String[]	options = { CAPTION_MSG_OK };

		RJComOptPane.showOptionDialog(
			parent,
			msg,
			DlgTitle,
			JOptionPane.DEFAULT_OPTION,
			JOptionPane.ERROR_MESSAGE,
			m_Icon,
			options,
			CAPTION_MSG_OK
		);
	}

	//MessageDlg(utility)
	public static int MessageBox(
		Component parent,
		String msg,
		String ModeName)
	{
		// Mode names are compared ignoring case. For each known mode the last, negative choice (NO
		// or Cancel) is passed as the initial selection. An unrecognized name leaves
		// DEFAULT_OPTION with null options and no initial value, and a null name throws
		// NullPointerException. The int returned is whatever RJComOptPane.showOptionDialog
		// returns.
		int				m_MsgMode = JOptionPane.DEFAULT_OPTION;
		int				m_MsgType = JOptionPane.ERROR_MESSAGE;
		String[] m_Options = null;
		Icon			m_Icon = null;
		Object 			m_AfButton = null;
		int ret;

		if( ModeName.equalsIgnoreCase("YES_NO_OPTION") )
		{
			m_MsgMode = JOptionPane.YES_NO_OPTION;
			m_Options = new String[2];
			m_Options[0] = CAPTION_MSG_YES;
			m_Options[1] = CAPTION_MSG_NO;
			m_AfButton = CAPTION_MSG_NO;
		}
		else if( ModeName.equalsIgnoreCase("YES_NO_CANCEL_OPTION") )
		{
			m_MsgMode = JOptionPane.YES_NO_CANCEL_OPTION;
			m_Options = new String[3];
			m_Options[0] = CAPTION_MSG_YES;
			m_Options[1] = CAPTION_MSG_NO;
			m_Options[2] = CAPTION_MSG_CANCEL;
			m_AfButton = CAPTION_MSG_CANCEL;
		}
		else if( ModeName.equalsIgnoreCase("OK_CANCEL_OPTION") )
		{
			m_MsgMode = JOptionPane.OK_CANCEL_OPTION;
			m_Options = new String[2];
			m_Options[0] = CAPTION_MSG_OK;
			m_Options[1] = CAPTION_MSG_CANCEL;
			m_AfButton = CAPTION_MSG_CANCEL;
		}

		ret = RJComOptPane.showOptionDialog(
			parent,
			msg,
			DlgTitle,
			m_MsgMode,
			m_MsgType,
			m_Icon,
			m_Options,
			m_AfButton
		);

		return ret;
	}

	/**
	 * Same mode handling as the ModeName overload, but the caller's icon is passed; ret's initial
	 * -1 is always overwritten by the dialog result.
	 */
	public static int MessageBox(Component parent,
			String a,
			String b,
			Icon eIcon)
	{
		int				m_MsgMode = JOptionPane.DEFAULT_OPTION;
		int				m_MsgType = JOptionPane.ERROR_MESSAGE;
		String[]		m_Options = null;
		Object 			m_AfButton = null;
		int				ret = -1;

		if( b.equalsIgnoreCase("YES_NO_OPTION") )
		{
			m_MsgMode = JOptionPane.YES_NO_OPTION;
			m_Options = new String[2];
			m_Options[0] = CAPTION_MSG_YES;
			m_Options[1] = CAPTION_MSG_NO;
			m_AfButton = CAPTION_MSG_NO;
		}
		else if( b.equalsIgnoreCase("YES_NO_CANCEL_OPTION") )
		{
			m_MsgMode = JOptionPane.YES_NO_CANCEL_OPTION;
			m_Options = new String[3];
			m_Options[0] = CAPTION_MSG_YES;
			m_Options[1] = CAPTION_MSG_NO;
			m_Options[2] = CAPTION_MSG_CANCEL;
			m_AfButton = CAPTION_MSG_CANCEL;
		}
		else if( b.equalsIgnoreCase("OK_CANCEL_OPTION") )
		{
			m_MsgMode = JOptionPane.OK_CANCEL_OPTION;
			m_Options = new String[2];
			m_Options[0] = CAPTION_MSG_OK;
			m_Options[1] = CAPTION_MSG_CANCEL;
			m_AfButton = CAPTION_MSG_CANCEL;
		}

		ret = RJComOptPane.showOptionDialog(
			parent,
			a,
			DlgTitle,
			m_MsgMode,
			m_MsgType,
			eIcon,
			m_Options,
			m_AfButton
		);
			
		return( ret );
	}

	/**
	 * Converts a pair of backslash characters followed by 'n' into one newline. A pair followed by
	 * any other character is kept as all three characters. It runs two passes, the first counting
	 * the output length and the second filling an exactly sized array. For example a, backslash,
	 * backslash, n, b becomes "a", newline, "b".
	 */
	public static String CRconv(String	InpStr)
	{
		String		str = "";
		char[]		feed = new char[InpStr.length()];
		int			bgn = 0;
		int			len = 0;
		int			i;

		InpStr.getChars(0, InpStr.length(), feed, 0);
		// The i + 2 < length guard ensures a character follows each pair, so bgn is always 0 when
		// this loop ends and the second pass starts in the plain state. A trailing pair with
		// nothing after it is copied unchanged.
		for( i = 0; i < feed.length; i++ )
		{
			if( bgn == 1 )
			{
				if( feed[i] == 'n' )
				{
					len += 1;
				}
				else
				{
					len += 3;
				}
				bgn = 0;
			}
			else if( (feed[i] == '\\') && (i + 2 < feed.length) && (feed[i + 1] == '\\') )
			{
				bgn = 1;
				i++;
			}
			else
			{
				len += 1;
			}
		}

		char[]		wrkc = new char[len];
		int			end = 0;

		for( i = 0; i < feed.length; i++ )
		{
			if( bgn == 1 )
			{
				if( feed[i] == 'n' )
				{
					wrkc[end++] = '\n';
				}
				else
				{
					// In the second pass i points at the character after the pair, so i - 2 and i
					// - 1 are the two backslashes being restored.
					wrkc[end++] = feed[i - 2];
					wrkc[end++] = feed[i - 1];
					wrkc[end++] = feed[i];
				}
				bgn = 0;
			}
			else if( (feed[i] == '\\') && (i + 2 < feed.length) && (feed[i + 1] == '\\') )
			{
				bgn = 1;
				i++;
			}
			else
			{
				wrkc[end++] = feed[i];
			}
		}
		str = new String(wrkc);

		return( str );
	}

	/**
	 * caps false gives uppercase hex digits and caps true keeps the lowercase output of
	 * Integer.toString. The result is left-padded with zeros to len but never truncated, so
	 * itoh(255, 4) is "00FF" and itoh(0x12345, 2) is "12345".
	 */
	public static String itoh(
		int num,
		int len,
		boolean caps)
	{
		String		ret = "";
		String		base = "";
		int			blen = 0;
		int			i = 0;

		if( caps == false )
			base = Integer.toString(num, 16).toUpperCase();
		else
			base = Integer.toString(num, 16);

		blen = base.length();

		for( i = blen; i < len; i++ )
			ret = ret + "0";
		ret = ret + base;

		return( ret );
	}

	public static String itoh(
		int num,
		int len)
	{
		// Defaults to uppercase digits, since caps false selects upper case.
		return itoh(num, len, false);
	}

	/**
	 * Decimal counterpart of itoh: itoa(7, 3) gives "007", and longer numbers are returned in
	 * full.
	 */
	public static String itoa(
		int num,
		int len)
	{
		String		ret = "";
		String		base = "";
		int			blen = 0;
		int			i = 0;

		base = Integer.toString(num, 10);

		blen = base.length();

		for( i = blen; i < len; i++ )
			ret = ret + "0";
		ret = ret + base;

		return( ret );
	}

	/**
	 * Divides by 1024 to two decimals, truncating. When that truncates to zero it divides again
	 * rounding away from zero, so a small nonzero value shows as 0.01 instead of 0.00. For example
	 * 5 / 1024 = 0.0048 becomes 0.01, 1536 gives "1.50", and 0 stays "0.00".
	 */
	public static  String ktoMS(
		int value)
	{
		String			ret = "";
		BigDecimal		base = new BigDecimal(Integer.toString(value, 10));
		BigDecimal		cnvi = new BigDecimal("1024");
		BigDecimal		cnv = base.divide(cnvi, 2, BigDecimal.ROUND_DOWN);
		BigDecimal		chk = new BigDecimal(0);

		// compareTo is used because it ignores scale, so 0.00 compares equal to 0; equals would
		// treat them as different and the fallback would never run.
		if( cnv.compareTo(chk) == 0 )
			cnv = base.divide(cnvi, 2, BigDecimal.ROUND_UP);

		ret = cnv.toString();
		return( ret );
	}
	
	/**
	 * 1048576 is 1024 squared, so 1572864 gives "1.50"; the zero fallback works as in ktoMS.
	 */
	public static  String ktoGS(
		int value)
	{
		String			ret = "";
		BigDecimal		base = new BigDecimal(Integer.toString(value, 10));
		BigDecimal		cnvi = new BigDecimal("1048576");
		BigDecimal		cnv = base.divide(cnvi, 2, BigDecimal.ROUND_DOWN);
		BigDecimal		chk = new BigDecimal(0);

		if( cnv.compareTo(chk) == 0 )
			cnv = base.divide(cnvi, 2, BigDecimal.ROUND_UP);

		ret = cnv.toString();
		return( ret );
	}
	
	/**
	 * 1073741824 is 1024 cubed. Since the largest int is 2147483647, the result from an int
	 * argument cannot exceed "1.99".
	 */
	public static  String ktoTS(
		int value)
	{
		String			ret = "";
		BigDecimal		base = new BigDecimal(Integer.toString(value, 10));
		BigDecimal		cnvi = new BigDecimal("1073741824");
		BigDecimal		cnv = base.divide(cnvi, 2, BigDecimal.ROUND_DOWN);
		BigDecimal		chk = new BigDecimal(0);

		if( cnv.compareTo(chk) == 0 )
			cnv = base.divide(cnvi, 2, BigDecimal.ROUND_UP);

		ret = cnv.toString();
		return( ret );
	}
	
	/**
	 * Same as ktoMS with a factor of 1024 applied to the input's unit; 2048 gives "2.00".
	 */
	public static  String gtoTS(
		int value)
	{
		String			ret = "";
		BigDecimal		base = new BigDecimal(Integer.toString(value, 10));
		BigDecimal		cnvi = new BigDecimal("1024");
		BigDecimal		cnv = base.divide(cnvi, 2, BigDecimal.ROUND_DOWN);
		BigDecimal		chk = new BigDecimal(0);

		if( cnv.compareTo(chk) == 0 )
			cnv = base.divide(cnvi, 2, BigDecimal.ROUND_UP);

		ret = cnv.toString();
		return( ret );
	}

	/**
	 * Decimal variants use powers of 1000 instead of 1024, with the same truncation and zero
	 * fallback: 1500 gives "1.50", and 3 gives 0.003, shown as "0.01".
	 */
	public static  String ktoMS1000(
		int value)
	{
		String			ret = "";
		BigDecimal		base = new BigDecimal(Integer.toString(value, 10));
		BigDecimal		cnvi = new BigDecimal("1000");
		BigDecimal		cnv = base.divide(cnvi, 2, BigDecimal.ROUND_DOWN);
		BigDecimal		chk = new BigDecimal(0);

		if( cnv.compareTo(chk) == 0 )
			cnv = base.divide(cnvi, 2, BigDecimal.ROUND_UP);

		ret = cnv.toString();
		return( ret );
	}
	
	public static  String ktoGS1000(
		int value)
	{
		String			ret = "";
		BigDecimal		base = new BigDecimal(Integer.toString(value, 10));
		BigDecimal		cnvi = new BigDecimal("1000000");
		BigDecimal		cnv = base.divide(cnvi, 2, BigDecimal.ROUND_DOWN);
		BigDecimal		chk = new BigDecimal(0);

		if( cnv.compareTo(chk) == 0 )
			cnv = base.divide(cnvi, 2, BigDecimal.ROUND_UP);

		ret = cnv.toString();
		return( ret );
	}
	
	public static  String ktoTS1000(
		int value)
	{
		String			ret = "";
		BigDecimal		base = new BigDecimal(Integer.toString(value, 10));
		BigDecimal		cnvi = new BigDecimal("1000000000");
		BigDecimal		cnv = base.divide(cnvi, 2, BigDecimal.ROUND_DOWN);
		BigDecimal		chk = new BigDecimal(0);

		if( cnv.compareTo(chk) == 0 )
			cnv = base.divide(cnvi, 2, BigDecimal.ROUND_UP);

		ret = cnv.toString();
		return( ret );
	}
	
	public static  String gtoTS1000(
		int value)
	{
		String			ret = "";
		BigDecimal		base = new BigDecimal(Integer.toString(value, 10));
		BigDecimal		cnvi = new BigDecimal("1000");
		BigDecimal		cnv = base.divide(cnvi, 2, BigDecimal.ROUND_DOWN);
		BigDecimal		chk = new BigDecimal(0);

		if( cnv.compareTo(chk) == 0 )
			cnv = base.divide(cnvi, 2, BigDecimal.ROUND_UP);

		ret = cnv.toString();
		return( ret );
	}

	/**
	 * A negative newScale is clamped to 0. With scale 0, 500 / 1000 = 0.5 truncates to 0 and the
	 * fallback rounds it up to "1".
	 */
	public static  String gtoTS1000(
		int value,
		int newScale)
	{
		int scale = 0;
		if(newScale < 0) scale = 0; else scale = newScale;
		String			ret = "";
		BigDecimal		base = new BigDecimal(Integer.toString(value, 10));
		BigDecimal		cnvi = new BigDecimal("1000");
		BigDecimal		cnv = base.divide(cnvi, scale, BigDecimal.ROUND_DOWN);
		BigDecimal		chk = new BigDecimal(0);

		if( cnv.compareTo(chk) == 0 )
			cnv = base.divide(cnvi, scale, BigDecimal.ROUND_UP);

		ret = cnv.toString();
		return( ret );
	}

	/**
	 * The caller chooses the rounding mode, but the zero fallback always uses ROUND_UP; 1500 at
	 * scale 0 with ROUND_HALF_UP gives "2". An invalid mode value throws IllegalArgumentException,
	 * and ROUND_UNNECESSARY on an inexact quotient throws ArithmeticException. Either is caught,
	 * and the empty string is returned.
	 */
	public static  String gtoTS1000(
		int value,
		int newScale,
		int roundingMode)
	{
		int scale = 0;
		if(newScale < 0) scale = 0; else scale = newScale;
		String			ret = "";
		try{
			BigDecimal		base = new BigDecimal(Integer.toString(value, 10));
			BigDecimal		cnvi = new BigDecimal("1000");
			BigDecimal		cnv = base.divide(cnvi, scale, roundingMode);
			BigDecimal		chk = new BigDecimal(0);

			if( cnv.compareTo(chk) == 0 )
				cnv = base.divide(cnvi, scale, BigDecimal.ROUND_UP);

			ret = cnv.toString();
		}catch(ArithmeticException e){
		}catch(IllegalArgumentException e){
		}
		return( ret );
	}

	/**
	 * Returns 3 when envstr starts with "OPEN" or "KFOP". Otherwise it returns 2 for a string
	 * exactly seven characters long that does not contain "-3R", and 1 for anything else. "OPEN-V"
	 * gives 3, "ABCDEFG" gives 2, and a null envstr throws NullPointerException.
	 */
	public static int getEMode(
		String envstr)
	{
		int		ret = 0;

		if( envstr.indexOf("OPEN") == 0 ||
		envstr.indexOf("KFOP") == 0 )
		{
			ret = 3;
		}
		else
		{
			if( envstr.length() == 7 &&
			envstr.indexOf("-3R") == -1 )
			{
				ret = 2;
			}
			else
			{
				ret = 1;
			}
		}

		return( ret );
	}
	
	/**
	 * Delegates to the data control's change table; the mapping comes from getEmuFlg, not from the
	 * string rules above.
	 */
	public static int getEMode(RJDataControl dataControl, String envStr){
		return dataControl.getChangeTbl().getEmuFlg(envStr);
	}

	/**
	 * Returns the value of the first ASCII digit in str, so "X9Y" gives 9. A string with no digit
	 * also gives 0, the same as a leading '0'.
	 */
	public static int getRTMode(
		String str)
	{
		int		ret = 0;
		int		loop = 0;
	  byte[]		wrkb;

		try
		{
			wrkb = str.getBytes("US-ASCII");
			for( loop = 0; loop < wrkb.length; loop++ )
			{
				if( (wrkb[loop] > 0x2F) && (wrkb[loop] < 0x3A) )
				{
					ret = wrkb[loop] - 0x30;

					break;
				}
			}
		} catch ( UnsupportedEncodingException fs ) { fs.printStackTrace(); }

		return( ret );
	}
	
	/**
	 * Parses hex text two characters per byte; with an odd length the last character is ignored.
	 * Characters below ':' use their low nibble as the digit. Others use low nibble plus 9, so 'A'
	 * (0x41) and 'a' (0x61) both give 10 and case does not matter. "1aFF" gives {0x1A,
	 * (byte)0xFF}. The input is expected to hold only hex digits, since other characters are not
	 * rejected.
	 */
	public static byte[] stob(
		String str)
	{
		byte[]			wrkb = null;
		int				loop = 0;
		int				conv1 = 0;
		int				conv2 = 0;
		int				conv3 = 0;
		byte[]			ret = null;

		try
		{
			wrkb = str.getBytes("US-ASCII");
		} catch ( UnsupportedEncodingException fs ) { fs.printStackTrace(); }

		ret = new byte [(wrkb.length/2)];

		for( loop = 0; loop < ret.length; loop++ )
		{
			conv1 = wrkb[loop * 2] & 0xFF;
			conv2 = wrkb[loop * 2 + 1] & 0xFF;

			if( conv1 < 0x3A )
			{
				conv3 = conv1 & 0x0F;
			}
			else
			{
				conv3 = (conv1 & 0x0F) + 9;
			}

			conv3 *= 16;

			if( conv2 < 0x3A )
			{
				conv3 += conv2 & 0x0F;
			}
			else
			{
				conv3 += (conv2 & 0x0F) + 9;
			}
			ret[loop] = (byte)conv3;
		}

		return( ret );
	}

	/**
	 * Writes each byte as two uppercase hex digits. Masking with 0xFF drops sign extension, so -1
	 * gives "FF", and adding 0x37 maps 10 to 'A' (0x41). An empty array gives "".
	 */
	public static String btos(
		byte[] bary)
	{
		String		str = "";
		int			loop = 0;
		byte[]		ret = new byte[2];
		int[]		des = new int[2];
		String		res = "";

		for( loop = 0; loop < bary.length; loop++ )
		{
			des[0] = bary[loop] & 0xFF;
			des[0] &= 0xF0;
			des[0] /= 16;

			if( des[0] < 10 )
			{
				des[0] += 0x30;
			}
			else
			{
				des[0] += 0x37;
			}

			des[1] = bary[loop] & 0xFF;
			des[1] &= 0x0F;

			if( des[1] < 10 )
			{
				des[1] += 0x30;
			}
			else
			{
				des[1] += 0x37;
			}

			ret[0] = (byte)des[0];
			ret[1] = (byte)des[1];

			res = new String(ret);
			str += res;
		}

		return( str );
	}

	/**
	 * Demonstrates a stob/btos round trip on 16 hex characters, which make 8 bytes. The bytes
	 * print as signed values, so 0xAB shows as -85. The lowercase second pass shows that stob
	 * accepts either case and btos always outputs uppercase.
	 */
	public static void main(
		String[] args)
	{
		String		wwnR = "";
		String		wwn = "0123456789ABCDEF";
		byte[]		wwnB = null;
		int			loop1 = 0;

		System.out.println("WWN1 = " + wwn);
		wwnB = stob(wwn);
		for( loop1 = 0; loop1 < 8; loop1++ )
		{
			System.out.print("wwnB[" + loop1 + "] = " + wwnB[loop1] + "    ");
		}
		System.out.println("");
		wwnR = btos(wwnB);
		System.out.println("wwnR = " + wwnR);

		wwn = "0123456789abcdef";

		System.out.println("WWN2 = " + wwn);
		wwnB = stob(wwn);
		for( loop1 = 0; loop1 < 8; loop1++ )
		{
			System.out.print("wwnB[" + loop1 + "] = " + wwnB[loop1] + "    ");
		}
		System.out.println("");
		wwnR = btos(wwnB);
		System.out.println("wwnR = " + wwnR);
	}

	/**
	 * Checks only the space character, not tabs or other whitespace; an empty string gives false.
	 */
	public static boolean HeadTaleSpaceChecker(
		String str)
	{
		boolean		ret = false;

		ret = ( str.startsWith(" ") || str.endsWith(" ") );
		return( ret );
	}

	/**
	 * The byte form goes through btos, so only an 8-byte all-zero array gives the 16 zeros
	 * compared below; 7 zero bytes give 14 characters and false.
	 */
	public static boolean WWNAllZeroChecker(
		byte[] bary)
	{
		boolean		ret = false;
		String		wk = btos(bary);

		ret = WWNAllZeroChecker(wk);
		return( ret );
	}

	public static boolean WWNAllZeroChecker(
		String str)
	{
		boolean		ret = false;

		ret = str.equalsIgnoreCase("0000000000000000");
		return( ret );
	}

	public static void createJavaApplicationProcess(
		String str,
		String strMain,
		String[] strArg,
		JApplet applet)
	{
		URL					fileLocation = null;
		String				fileString = "";
		int					i = 0;

		// The query names arguments arg01 to arg09 and then arg10 upward; the i + 1 < 10 test
		// supplies the leading zero. Values are appended as given. MalformedURLException is a
		// subclass of IOException, so a malformed URL is also caught and printed here.
		try	{
			fileString = new String(	"http://" + applet.getCodeBase().getHost() +
										":" + applet.getCodeBase().getPort() +
										"/cgi-bin/utility/javawebstart.cgi" +
										"?JarName=" + str +
										"&Main=" + strMain
									);

			for( i = 0; strArg.length > i; i++ ) {
				if(i+1 < 10)
			    		fileString += "&arg0" + Integer.toString(i+1) + "=" + strArg[i];
				else
					    fileString += "&arg" + Integer.toString(i+1) + "=" + strArg[i];
			}
			fileLocation = new URL(fileString);

			// A non-empty jar name opens in the applet's own context; an empty one opens in a new
			// "_blank" window.
			if(str.length() != 0)
				applet.getAppletContext().showDocument(fileLocation);
			else
				applet.getAppletContext().showDocument(fileLocation, "_blank");
		}catch(IOException e) {
			e.printStackTrace();
		}
	}

	public static String ktoGSlong(long longValue)
	{
		return ktoGSlong_BigDec(longValue).toString();
	}

	/**
	 * Long-input form of ktoGS that returns the BigDecimal itself, with the same two-decimal
	 * truncation and zero fallback; ktoGSlong is its string form.
	 */
	public static BigDecimal ktoGSlong_BigDec(long longValue)
	{
		BigDecimal		base = new BigDecimal(Long.toString(longValue, 10));
		BigDecimal		cnvi = new BigDecimal("1048576");
		BigDecimal		cnv = base.divide(cnvi, 2, BigDecimal.ROUND_DOWN);
		BigDecimal		chk = new BigDecimal(0);

		if( cnv.compareTo(chk) == 0 )
			cnv = base.divide(cnvi, 2, BigDecimal.ROUND_UP);
		return( cnv );
	}

	/**
	 * Long-input form of ktoMS: divides by 1024 with the same rounding rules.
	 */
	public static  String ktoMSlong(
		long longValue)
	{
		String			ret = "";
		BigDecimal		base = new BigDecimal(Long.toString(longValue, 10));
		BigDecimal		cnvi = new BigDecimal("1024");
		BigDecimal		cnv = base.divide(cnvi, 2, BigDecimal.ROUND_DOWN);
		BigDecimal		chk = new BigDecimal(0);

		if( cnv.compareTo(chk) == 0 )
			cnv = base.divide(cnvi, 2, BigDecimal.ROUND_UP);

		ret = cnv.toString();
		return( ret );
	}

	public static void createJavaApplicationProcess(
		String str,
		String strMain,
		String[] strArg,
		JApplet applet,
		int protocol)
	{	//protocol: 0 = http、それ以外 = https
		URL					fileLocation = null;
		String				fileString = "";
		int					i = 0;

		try	{
			fileString = "";
			// Protocol 0 builds an http URL with the code base's explicit port. Any other value
			// builds an https URL without a port, so the scheme's default port applies.
			if(protocol == 0)
				fileString = new String(	"http://" + applet.getCodeBase().getHost() +
											":" + applet.getCodeBase().getPort() +
											"/cgi-bin/utility/javawebstart.cgi" +
											"?JarName=" + str +
											"&Main=" + strMain
										);
			else
				fileString = new String(	"https://" + applet.getCodeBase().getHost() +
											"/cgi-bin/utility/javawebstart.cgi" +
											"?JarName=" + str +
											"&Main=" + strMain
										);

			for( i = 0; strArg.length > i; i++ ) {
				if(i+1 < 10)
			    		fileString += "&arg0" + Integer.toString(i+1) + "=" + strArg[i];
				else
					    fileString += "&arg" + Integer.toString(i+1) + "=" + strArg[i];
			}
			fileLocation = new URL(fileString);

			if(str.length() != 0)
				applet.getAppletContext().showDocument(fileLocation);
			else
				applet.getAppletContext().showDocument(fileLocation, "_blank");
		}catch(IOException e) {
			e.printStackTrace();
		}

	}

	/**
	 * The owner is parentComp if it is a Dialog, checked first, or else a Frame. Otherwise,
	 * including when parentComp is null, the owner is the nearest Frame above the start applet,
	 * which is null if there is none. A language setting of 2 selects the Japanese waiting text
	 * and any other value selects "Loading...".
	 */
	public static RJComWaitingDialog getDefaultWaitingDialog(RJDataControl dataControl, Component parentComp)
	{
		RJComWaitingDialog cDlg = null;

		Icon	icon = RJCom.createImgIcon(dataControl, RJIconTBL.tbl[181]);

		String message;
		if(dataControl.getStartParamClass().getWebConsoleLanguage() == 2){
			message = new String("  ･･･しばらくお待ちください。");
		}else{
			message = new String("  Loading...");
		}
		if(parentComp instanceof Dialog){
			cDlg = new RJComWaitingDialog((Dialog)parentComp, icon, RJComDef.DlgTitle, message);
		}else if(parentComp instanceof Frame){
			cDlg = new RJComWaitingDialog((Frame)parentComp, icon, RJComDef.DlgTitle, message);
		}else{
			JApplet applet = dataControl.getStartParamClass().getJApplet();
			cDlg = new RJComWaitingDialog(getTopFrame(applet) , icon, RJComDef.DlgTitle, message);
		}
		return cDlg;
	}

	/**
	 * Argument order is OK, Cancel, Yes, No. The new captions apply only to dialogs built after
	 * this call.
	 */
	public static void initCaption(String str1, String str2, String str3, String str4) {
		CAPTION_MSG_OK = str1;
		CAPTION_MSG_CANCEL = str2;
		CAPTION_MSG_YES = str3;
		CAPTION_MSG_NO = str4;
	}

	/**
	 * Packs fb into the upper 16 bits and pg into the lower 16, so fb 1 and pg 5 give 0x00010005 =
	 * 65541. pg is not masked, so it must lie within 0 to 0xFFFF to leave the fb bits intact.
	 */
	public static int toPgSortData(int fb, int pg){
		return ( (fb)<<16 & 0xFFFF0000) | pg;
	}

	/**
	 * Starts a new warning session: the suppression list is replaced with an empty one, and the
	 * titles are stored for every later SetMsg call.
	 */
	public static void CreatWarningDlg(String title, String cTitle){
		 m_FuncData = new ArrayList();
		 m_Title = title;
		 m_chkTitle = cTitle;
	}
	/**
	 * Builds a warning dialog owned by the given frame and titled with m_Title, then lets MsgShow
	 * decide whether to show it.
	 */
	public static boolean SetMsg(Frame a ,RJDataMsg msg){
		RJComWarningDlg mDlg = new RJComWarningDlg(a, m_Title);
		return MsgShow(mDlg, msg);
	}
	public static boolean SetMsg(Dialog a ,RJDataMsg msg){
		RJComWarningDlg mDlg = new RJComWarningDlg(a, m_Title);
		return MsgShow(mDlg, msg);
	}
	/**
	 * Returns true without showing anything when an earlier message with the same part id and
	 * error code was suppressed. Otherwise it shows the dialog, and if the user pressed OK with
	 * the check box set, stores msg so the next message with that id pair is skipped. The result
	 * is the dialog's OK flag.
	 */
	private static boolean MsgShow(RJComWarningDlg mDlg ,RJDataMsg msg){
		boolean Chk = false;
		int 	FuncID = msg.getPartId();
		int		ErCode = msg.getErrorCode();
		//ログ
		System.out.println("FuncID = " + FuncID + " : ErrCode = " + ErCode);

		RJDataMsg wMsg;
		for(int i = 0; i < m_FuncData.size(); i++){
			wMsg = (RJDataMsg)m_FuncData.get(i);
			if(FuncID == wMsg.getPartId()&&
				 ErCode == wMsg.getErrorCode())
				 return true;
		}

		mDlg.setMessage(msg.getMessage(), m_chkTitle);
		mDlg.setICON(msg.getIconClass());
		mDlg.show();
		if(mDlg.getOKFlg()){
			if(mDlg.getChkFlg()){
				if(!Chk){
					System.out.println("Warning Chk True");
					m_FuncData.add(msg);
				}
			}
		}

		return mDlg.getOKFlg();
	}

	/**
	 * Wraps the numbers in an RJiPGIndex so the index-based overload builds the name and applies
	 * its marks.
	 */
	public static String getPGDsplayName(int fb4No, int iPGNo){
		RJiPGIndex pgi = new RJiPGIndex();
		pgi.setPGIndex(fb4No, iPGNo);
		return getPGDisplayName(pgi);
	}
	
	/**
	 * fb4No of 101 or more gives "E" plus fb4No - 100, so 103 gives "E3". Values from 65 to 96
	 * give "V" plus (fb4No - 65) * 256 + iPGNo, so 66 and 10 give "V266". Any other value prints
	 * fb4No alone, and iPGNo is used only in the V case.
	 */
	public static String getFBDsplayName(int fb4No, int iPGNo){
		String name = "";
		if(101 <= fb4No){
			name = "E" + Integer.toString(fb4No - 100);
		}else if( (65 <= fb4No) && (96 >= fb4No )){
			name = "V" + Integer.toString((fb4No - 65)*256+ iPGNo);
		}else{
			name = "" + Integer.toString(fb4No);
		}
		return name;

	}
	/**
	 * Parses display text back into {fb4, pg}. A "V" anywhere is checked before "E". "E3 - 5"
	 * gives {103, 5}, and "V266 - x" uses only 266, which getFB4PGNO turns into {66, 10}. Text
	 * without " - " throws StringIndexOutOfBoundsException, and a non-numeric part throws
	 * NumberFormatException.
	 */
	public static int[] getFBPG(String str){
		int[] fbd_pgd = new int[2];

		int index = 0;
		int index2 = 0;
		index = str.indexOf("V");
		if(index >= 0){
			fbd_pgd = getFB4PGNO(Integer.parseInt(str.substring(index+1 , str.indexOf(" - "))));
		}else{
			index = str.indexOf("E");
			if(index >= 0){
				index2 = str.indexOf(" - ");
				fbd_pgd[0] = Integer.parseInt(str.substring(index+1, index2)) + 100;
				fbd_pgd[1] = Integer.parseInt(str.substring(index2+3, str.length()));
			}else{
				index2 = str.indexOf(" - ");
				fbd_pgd[0] = Integer.parseInt(str.substring(0 , index2));
				fbd_pgd[1] = Integer.parseInt(str.substring(index2+3, str.length()));
			}
		}

		return fbd_pgd;
	}

	/**
	 * Inverts the V numbering of getFBDsplayName. A multiple of 256 becomes PG 256 of the previous
	 * fb: 256 gives {65, 256} and 257 gives {66, 1}, and both map back to the same V number.
	 */
	public static int[] getFB4PGNO(int iPGNo){
		int[] fb4_pg = new int[2];
		if(iPGNo%256 == 0){
			fb4_pg[0] = iPGNo / 256 + 64;
			fb4_pg[1] = 256;
		}else{
			fb4_pg[0] = iPGNo / 256 + 65;
			fb4_pg[1] = iPGNo % 256;
		}
		return fb4_pg;
	}

	public static void setChgGLPRFlg(boolean chgGLPRFlg){
		m_chgGLPRFlg = chgGLPRFlg;
	}

	public static boolean getChgGLPRFlg(){
		return m_chgGLPRFlg;
	}

	/**
	 * Builds "KC:CU:LDEV" and then appends marks in the fixed order E, M, V, U. The M mark is
	 * checked only when the object also implements the Sx interface.
	 */
	public static String getLDEVDisplayName(Robj_interface_RJiLDEVInfoDetail rLDEVInfoDetail)
	{
		StringBuffer sbName = new StringBuffer(getLDEVDisplayName(rLDEVInfoDetail.getSLDKC(), rLDEVInfoDetail.getSCU(), rLDEVInfoDetail.getSLDEV()));

		if (rLDEVInfoDetail.isExternalVolume()){
			sbName.append(RJComDef.LDEV_MARK_E);
		}

		if (rLDEVInfoDetail instanceof Robj_interface_RJiLDEVInfoDetailSx && ((Robj_interface_RJiLDEVInfoDetailSx)rLDEVInfoDetail).isExternalMFVolume()){
			sbName.append(RJComDef.LDEV_MARK_M);
		}
		if (rLDEVInfoDetail.isQSVvol()){
			sbName.append(RJComDef.LDEV_MARK_V);
		}

		if (rLDEVInfoDetail.isAOUVvol()){
			sbName.append(RJComDef.LDEV_MARK_U);
		}

		return sbName.toString();
	}

	/**
	 * Each number is formatted by RJcElement.toHexString with 2 passed as the length, and the
	 * three parts are joined with colons.
	 */
	public static String getLDEVDisplayName(int iKCNo, int iCUNo, int iLDEVNo)
	{
		StringBuffer sbKC = new StringBuffer(RJcElement.toHexString(iKCNo, 2));
		StringBuffer sbCU = new StringBuffer(RJcElement.toHexString(iCUNo, 2));
		StringBuffer sbLDEV = new StringBuffer(RJcElement.toHexString(iLDEVNo, 2));

		return sbKC.toString() + ":" + sbCU.toString() + ":" + sbLDEV.toString();
	}

	public static String getPGDisplayName(Robj_interface_RJiPGIndex rPGIndex)
	{
		// Each mark is inserted at position 0, so the last inserted comes first. The finished
		// prefix reads M, E, V, U before the number, the reverse of the order of the checks.
		StringBuffer sbName = new StringBuffer(getPGDisplayName(rPGIndex.getIFB4(), rPGIndex.getIPG()));

		if (rPGIndex.isAOUVvol()){
			sbName.insert(0, RJComDef.PG_MARK_U);
		}

		if (rPGIndex.isQSVvol()){
			sbName.insert(0, RJComDef.PG_MARK_V);
		}

		if (rPGIndex.isExternalVolume()){
			sbName.insert(0, RJComDef.PG_MARK_E);
		}

		if (isFiconUvmVol(rPGIndex)){
			sbName.insert(0, RJComDef.PG_MARK_M);
		}

		return sbName.toString();
	}

	public static String getPGDisplayName(int iFB4No, int iPGNo)
	{
		// An fb4 in either RJComDef missing-number range yields the N/A text. Otherwise the name
		// is the displayed fb number, adjusted for FICON/UVM by getDisplayFB4No, then "-" and the
		// index's displayed PG number.
		if ((iFB4No >= RJComDef.MISSING_NUM_MIN && iFB4No <= RJComDef.MISSING_NUM_MDLMAX)
			||(iFB4No >= RJComDef.MISSING_NUM_MDLMIN && iFB4No <= RJComDef.MISSING_NUM_MAX)){
			return RJComDef.N_A;
		}else{
			RJiPGIndex pgIndex = new RJiPGIndex();
			pgIndex.setPGIndex(iFB4No, iPGNo);
			iFB4No = getDisplayFB4No(pgIndex);

			StringBuffer sbFB4No = new StringBuffer().append(iFB4No);
			StringBuffer sbPGNo = new StringBuffer().append(pgIndex.getDisplayPGNo());

			return sbFB4No.toString() + "-" + sbPGNo.toString();
		}
	}

	/**
	 * Returns the shared comparator below rather than a new one each call.
	 */
	public static Comparator getPortNameComparater()
	{
		return COMP_PORTDISPLAYNAME;
	}

	/**
	 * PGがFICON・UVM用PGかどうかを返す
	 *
	 * @param rPgIdx RJiPGIndex クラス
	 * @return PGがFICON・UVM用のとき：true、それ以外：false
	 */
	public static boolean isFiconUvmVol(Robj_interface_RJiPGIndex rPgIdx){
		// The range 0x4101 to 0x4300 is inclusive at both ends.
		boolean bRet = false;
		if( rPgIdx.getIFB4() >= 0x4101 &&
			rPgIdx.getIFB4() <= 0x4300){
			bRet = true;
		}
		return bRet;
	}

	/**
	 * PG表示用のParityFBNo.を返す
	 *
	 * @param rPgIdx RJiPGIndex クラス
	 * @return 計算したParityGroupNo.表示値
	 */
	public static int getDisplayFB4No(Robj_interface_RJiPGIndex rPgIdx){
		// FICON/UVM groups are shown relative to 0x4100, so 0x4101 displays as 1 and 0x4300 as
		// 512; other groups keep the index's own display number.
		int iDispFB4No = rPgIdx.getDisplayFB4No();
		if( isFiconUvmVol(rPgIdx) ){
			iDispFB4No = rPgIdx.getIFB4() - 0x4100;
		}
		return iDispFB4No;
	}

	protected static final Comparator COMP_PORTDISPLAYNAME = new Comparator()
	{
		public int compare(Object obj1, Object obj2)
		{
			// A null or non-port argument fails the instanceof test and throws ClassCastException.
			if (!(obj1 instanceof Robj_interface_RJiPortInfoDetail) || !(obj2 instanceof Robj_interface_RJiPortInfoDetail)){
				throw new ClassCastException();
			}

			// Plain String.compareTo, so ordering is case-sensitive and character by character;
			// "CL10" sorts before "CL2".
			return (((Robj_interface_RJiPortInfoDetail)obj1).getStrPortDisplayName()).compareTo(((Robj_interface_RJiPortInfoDetail)obj2).getStrPortDisplayName());
		}
	};

	/**
	 * A null detail gives the localized Unknown text; otherwise the protection byte is mapped by
	 * getDisplayProtection.
	 */
	public static String getLDEVDisplayProtection(Robj_interface_RJiLDEVInfoDetailSUx rLDEVInfoDetail)
	{
		String sLocProtection = RJcGuide.text(CM_Unknown);

		if (rLDEVInfoDetail != null)
			sLocProtection = getDisplayProtection(rLDEVInfoDetail.getByProtectionLevel());

		return sLocProtection;
	}

	/**
	 * Same null handling as the LDEV variant, applied to the parity group's protection byte.
	 */
	public static String getPGDisplayProtection(Robj_interface_RJiPGInfoDetailEx rPGInfoDetail)
	{
		String sLocProtection = RJcGuide.text(CM_Unknown);

		if (rPGInfoDetail != null)
			sLocProtection = getDisplayProtection(rPGInfoDetail.getByProtectionLevel());

		return sLocProtection;
	}

/**
 * Only bytes 0, 1 and 2 map to named keys, and any other value uses CM_Unknown. Every key is
 * passed through RJcGuide.text, so the result is always localized text.
 */
public static String getDisplayProtection(byte byProtectionLevel)
	{
		String sProtectionName = CM_Unknown;

		if(byProtectionLevel == SATA_StandardNo)
			sProtectionName = CM_Standard;
		else if(byProtectionLevel == SATA_WVNo)
			sProtectionName = CM_WV;
		else if(byProtectionLevel == SATA_EnhancedNo)
			sProtectionName = CM_Enhanced;

		return RJcGuide.text(sProtectionName);
	}
	
	/**
	 * Appends marks in the order E, M, V and then A. S is appended when isBSlu is true, and U is
	 * checked only when it is not, so S and U never appear together.
	 */
	public static String getLDEVDisplayName(RJiLDEVInfoDetail3 rLDEVInfoDetail)
	{
		StringBuffer sbName = new StringBuffer(getLDEVDisplayName(rLDEVInfoDetail.getSLDKC(), rLDEVInfoDetail.getSCU(), rLDEVInfoDetail.getSLDEV()));

		if (rLDEVInfoDetail.isExternalVolume()){
			sbName.append(RJComDef.LDEV_MARK_E);
		}

		if (rLDEVInfoDetail instanceof RJiLDEVInfoDetail3 && rLDEVInfoDetail.isExternalMFVolume()){
			sbName.append(RJComDef.LDEV_MARK_M);
		}
		if (rLDEVInfoDetail.isQSVvol()){
			sbName.append(RJComDef.LDEV_MARK_V);
		}
		
		// The assignment compiles without a cast, so RJiLDEVInfoDetail3 implements the Detail5
		// interface that supplies isBAlu and isBSlu.
		Robj_interface_RJiLDEVInfoDetail5 rLDEV5 = rLDEVInfoDetail;
		if (rLDEV5.isBAlu()){
			sbName.append(RJComDef.LDEV_MARK_A);
		}
		if (rLDEV5.isBSlu()){
			sbName.append(RJComDef.LDEV_MARK_S);
		}else{
			if (rLDEVInfoDetail.isAOUVvol()){
				sbName.append(RJComDef.LDEV_MARK_U);
			}
		}
		return sbName.toString();
	}
	
}
