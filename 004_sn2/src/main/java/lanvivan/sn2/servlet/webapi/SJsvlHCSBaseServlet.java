/*
 * Base of the HCS web API servlets: subclasses share the common logger, and each gets its own
 * simple class name as its log title.
 */
package lanvivan.sn2.servlet.webapi;

import javax.servlet.http.HttpServlet;

import lanvivan.sn2.com.utility.Logger.inf.SJcLoggerInterface;
import lanvivan.sn2.com.utility.SJcLogUty;

/**
 * HCS連携のWeb APIのServletの基底クラスです。<br>
 */
public abstract class SJsvlHCSBaseServlet extends HttpServlet {

    private static final long serialVersionUID = 0L;

    /** ロガー */
    protected static final SJcLoggerInterface STD_LOGGER = SJcLogUty.getLogger();

    /** ログのタイトル */
    protected final String LOG_TITLE = getClass().getSimpleName();
}
