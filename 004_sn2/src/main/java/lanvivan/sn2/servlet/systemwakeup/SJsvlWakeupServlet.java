/*
 * Starts the system when the servlet container initializes it, and stops it when the container
 * destroys it. It uses two marker files to record progress. From which markers survive, and their
 * modification times, it works out how the previous run ended. It then sends stdout and stderr to
 * a logger and creates each plugin named in a properties file, passing it that status. On destroy
 * it finishes the plugins in reverse, restores the console streams and removes the markers. The
 * marker paths, plugin list, status and logger state are instance fields, so init's call order
 * decides what each step can see.
 */
package lanvivan.sn2.servlet.systemwakeup;

import java.io.File;
import java.io.IOException;
import java.io.PrintStream;
import java.util.ListIterator;

import javax.servlet.Servlet;
import javax.servlet.ServletException;
import javax.servlet.http.HttpServlet;

import lanvivan.sn2.base.SJbaseConst;
import lanvivan.sn2.base.system.SJbaseStartupPluginItem;
import lanvivan.sn2.base.system.SJbaseStartupPluginList;
import lanvivan.sn2.base.system.inf.SJbasePluginInterface;
import lanvivan.sn2.com.utility.Logger.inf.SJcLoggerInterface;
import lanvivan.sn2.com.utility.SJcEnvUty;
import lanvivan.sn2.com.utility.SJcFileUty;
import lanvivan.sn2.com.utility.SJcLogUty;
import lanvivan.sn2.com.utility.SJcSingletonManagerUty;
import lanvivan.sn2.com.utility.SJcSystemUty;
import lanvivan.sn2.com.utility.tomcat.SJcTomcatOutputStream;

/**
 * シングルトンのインスタンスを初期化するサーブレット
 * 
 */
public class SJsvlWakeupServlet extends HttpServlet implements Servlet {
	/**
	 * Sent as the first argument of every logger call, and used as the second bracketed tag in
	 * console output before the logger exists.
	 */
	private final String LOG_FUNCTION = "SystemStartup";
	private final String LOG_TITLE = this.getClass().getSimpleName();
	/**
	 * Created before plugins start and deleted once they have all been started, so finding it at
	 * the next init means that startup never completed.
	 */
	private final String FILENAME_STARTUP_FLG = "SNBase_Starting.dat";
	/**
	 * Created at the end of init and deleted in destroy, so finding it at the next init means the
	 * previous run did not reach destroy.
	 */
	private final String FILENAME_RUNNING_FLG = "SNBase_Running.dat";
	
	/* (非 Javadoc)
	 * @see javax.servlet.GenericServlet#init()
	 */
	@Override
	public void init() throws ServletException {
		super.init();
		final String LOG_SUBTITLE = "init";
		
		// Order matters here. resetEnvironment must run first because the marker paths stay null
		// until it does, and new File(null) throws NullPointerException. checkLastStatus must run
		// before createStartupFlgFile, or the new marker would be read as one left over from the
		// previous run.
		logInfo(LOG_TITLE, LOG_SUBTITLE, new StringBuilder().append("Start - InitMemory :").append( SJcSystemUty.getInitMemory() ).append( " MaxMemory :").append( SJcSystemUty.getMaxMemory() ).toString());
		
		// 環境変数のリセット
		resetEnvironment();
		
		
		// 前回状態の取得
		checkLastStatus();
		
		// StartupFileの作成
		createStartupFlgFile();
		
		// LoggrのLogパス無効化
		System.setProperty("SN_LogPath", "");
		
		// Loggerの取得
		stdLogger = SJcLogUty.getLogger("SN_System.log");
		// Set only after stdLogger is assigned, so the log helpers never call a null logger; every
		// message logged before this point went to System.out.
		loggerInitialized = true;
		logInfo(LOG_TITLE, LOG_SUBTITLE, "Log system is ready.");
		
		// Tomcat標準出力をログ出力
		initializeTomcatLog();
		
		// 起動Pluginの登録
		registStartupPlugins();
		
		// 起動Pluginの開始
		startStartupPlugins();
		
		// StartupFileの削除
		deleteStartupFlgFile();
		
		// RunningFileの作成
		createRunningFlgFile();
		
		logInfo(LOG_TITLE, LOG_SUBTITLE, "End.");
	}

	/* (非 Javadoc)
	 * @see javax.servlet.GenericServlet#destroy()
	 */
	@Override
	public void destroy() {
		final String LOG_SUBTITLE = "destroy";

		logInfo(LOG_TITLE, LOG_SUBTITLE, new StringBuilder().append("Start. - InitMemory :").append( SJcSystemUty.getInitMemory() ).append( " MaxMemory :").append( SJcSystemUty.getMaxMemory() ).toString());
		
		// 起動Pluginの終了
		finishStartupPlugins();
		
		// Loggerの終了
		loggerInitialized = false;
		// tomcatPs is non-null only once initializeTomcatLog has run. Each stream is restored only
		// if it is still the one installed here, so a stream swapped in later elsewhere is left
		// alone. Closing comes after restoring, so System.out never points at a closed stream.
		if( null != tomcatPs ){
			if( System.out == tomcatPs ){
				System.setOut(originalOut);
			}
			if( System.err == tomcatPs ){
				System.setErr(originalErr);
			}
			tomcatPs.close();
			tomcatPs = null;
		}
		
		// RunningFileを削除
		deleteRunningFlgFile();
		// The startup marker is normally deleted at the end of init; this removes it if it is
		// still present.
		if( isStartupFlgFileExists() ){
			// StartupFileを削除
			deleteStartupFlgFile();
			logWarn(LOG_TITLE, LOG_SUBTITLE, "StartupFile exists. deleted.");
		}
		
		logInfo(LOG_TITLE, LOG_SUBTITLE, "End.");
		
		super.destroy();
	}
	
	/**
	 * Sets lastStatus to 0 when neither marker exists. It sets 1 when only the startup marker
	 * exists, or when it is the newer of the two. It sets 2 when only the running marker exists,
	 * or when it is the newer. Example: startup marker modified at 2000 ms and running marker at
	 * 1000 ms gives 1.
	 */
	private void checkLastStatus(){
		final String LOG_SUBTITLE = "checkLastStatus";
		logInfo(LOG_TITLE, LOG_SUBTITLE, "Start.");
		
		if( isStartupFlgFileExists() && isRunningFlgFileExists() ){
			// 両方存在する場合
			logInfo(LOG_TITLE, LOG_SUBTITLE, "Both StartupFile and RunningFile exist.");

			// The comparison is strict, so equal modification times fall to the else branch and
			// give 2.
			if( isStartupFileNewerThanRunningFile() ) {
				// 起動INFOが新しい場合は、前回起動中にフリーズがあった
				logInfo(LOG_TITLE, LOG_SUBTITLE, "StartupFile is newer than RunningFile.");
				lastStatus = 1;
			}else{
				// 稼働INFOが新しい場合は、前回稼働中にフリーズがあった
				logInfo(LOG_TITLE, LOG_SUBTITLE, "RunningFile is newer than StartupFile");
				lastStatus = 2;
			}
			
		}else if( isStartupFlgFileExists() ){
			// Startupファイルのみ存在する
			logInfo(LOG_TITLE, LOG_SUBTITLE, "Only StartupFile exists.");
			lastStatus = 1;
			
		}else if( isRunningFlgFileExists() ){
			// Runningファイルのみ存在する
			logInfo(LOG_TITLE, LOG_SUBTITLE, "Only RunningFile exists.");
			lastStatus = 2;
			
		}else{
			// どちらも存在しない
			logInfo(LOG_TITLE, LOG_SUBTITLE, "Neither StartupFile nor RunningFile exist.");
			lastStatus = 0;
		}
		
		logInfo(LOG_TITLE, LOG_SUBTITLE, new StringBuilder().append("End. - lastStatus:").append( lastStatus).toString() );
	}
	
	/**
	 * A leftover marker is not recreated, so it keeps its old modification time.
	 */
	private void createStartupFlgFile(){
		final String LOG_SUBTITLE = "createStartupFlgFile";
		logInfo(LOG_TITLE, LOG_SUBTITLE, "Start.");
		
		if( !isStartupFlgFileExists() ){
			logInfo(LOG_TITLE, LOG_SUBTITLE, "File does not exist. Create file.");
			createNewFile(getPathStartupFlgFile());
		}else{
			logWarn(LOG_TITLE, LOG_SUBTITLE, "File already exists.");
		}
		
		logInfo(LOG_TITLE, LOG_SUBTITLE, "End.");
	}
	
	private void deleteStartupFlgFile(){
		final String LOG_SUBTITLE = "deleteStartupFlgFile";
		logTrace(LOG_TITLE, LOG_SUBTITLE, "Start.");
		
		deleteFile( getPathStartupFlgFile() );

		logTrace(LOG_TITLE, LOG_SUBTITLE, "End.");
	}
	
	/**
	 * After a run that ended with status 2, the running marker already exists and is kept as it
	 * is.
	 */
	private void createRunningFlgFile(){
		final String LOG_SUBTITLE = "createRunningFlgFile";
		logInfo(LOG_TITLE, LOG_SUBTITLE, "Start.");
		
		if( !isRunningFlgFileExists() ){
			logInfo(LOG_TITLE, LOG_SUBTITLE, "File does not exist. Create file.");
			createNewFile(getPathRunningFlgFile());
		}else{
			logWarn(LOG_TITLE, LOG_SUBTITLE, "File already exists.");
		}
		
		logInfo(LOG_TITLE, LOG_SUBTITLE, "End.");
	}
	
	private void deleteRunningFlgFile(){
		final String LOG_SUBTITLE = "deleteRunningFlgFile";
		logTrace(LOG_TITLE, LOG_SUBTITLE, "Start.");
		
		deleteFile( getPathRunningFlgFile() );
		
		logTrace(LOG_TITLE, LOG_SUBTITLE, "End.");
	}
	
	/**
	 * 環境変数をリセットする
	 */
	private void resetEnvironment(){
		// Builds each path as SN_DataPath, then "data", then the system temp directory constant,
		// then the file name. These paths are what every existence check, create and delete in
		// this class uses.
		final String LOG_SUBTITLE = "resetEnvironment";
		logInfo(LOG_TITLE, LOG_SUBTITLE, "Start.");
		
		String dataPath = SJcFileUty.concatFolderPath( SJcEnvUty.getProperty("SN_DataPath"), "data");
		String systemTmpPath = SJcFileUty.concatFolderPath( dataPath, SJbaseConst.SN_DIRECTORY_BASE_TMP_SYSTEM);
		
		pathStartupFlgFile = SJcFileUty.concatFolderPath(systemTmpPath, FILENAME_STARTUP_FLG);
		pathRunningFlgFile = SJcFileUty.concatFolderPath(systemTmpPath, FILENAME_RUNNING_FLG);
		
		logInfo(LOG_TITLE, LOG_SUBTITLE, "End.");
	}
	
	
	/**
	 * Replaces startUpPluginList with a freshly loaded list. init ignores the returned result, so
	 * startup goes on whatever loadFile reports.
	 */
	private boolean registStartupPlugins(){
		final String LOG_SUBTITLE = "registStartupPlugins";
		logInfo(LOG_TITLE, LOG_SUBTITLE, "Start.");
		
		boolean ret = false;
		String dataPath = SJcFileUty.concatFolderPath( SJcEnvUty.getProperty("SN_DataPath"), "data");
		String systemPath = SJcFileUty.concatFolderPath( dataPath, SJbaseConst.SN_DIRECTORY_BASE_SETTING_SYSTEM);
		String filePath = SJcFileUty.concatFolderPath(systemPath, "StartupPluginList.properties");
		
		startUpPluginList = new SJbaseStartupPluginList();
		ret = startUpPluginList.loadFile(filePath);
		
		logInfo(LOG_TITLE, LOG_SUBTITLE, new StringBuilder().append("End. - return:").append(ret).toString() );
		return ret;
	}
	
	/**
	 * Walks the list in order. An entry is logged and skipped if it is not an item, has a null
	 * class name, names a class that cannot be loaded, or yields an instance that is not a plugin.
	 * Later entries still run, and the method returns true in every case.
	 */
	private boolean startStartupPlugins(){
		final String LOG_SUBTITLE = "startStartupPlugins";
		logInfo(LOG_TITLE, LOG_SUBTITLE, "Start.");
		
		boolean ret = false;
		ListIterator<?> iterator = startUpPluginList.getPluginList().listIterator();
		
		while( iterator.hasNext() ){
			SJbaseStartupPluginItem item = null;
			try {
				item = (SJbaseStartupPluginItem)iterator.next();
			} catch (ClassCastException cce) {
				logError(LOG_TITLE, LOG_SUBTITLE, "Item class is invald.");
				cce.printStackTrace();
				continue;
			}
			
			Class<?> clazz = null;
			SJbasePluginInterface plugin = null;
			String className = item.getClassName();
			if( null == className ){
				logError(LOG_TITLE, LOG_SUBTITLE, "Class name is invald.");
				continue;
			}
			try {
				clazz = Class.forName(className);
			} catch (ClassNotFoundException cnfe) {
				logError(LOG_TITLE, LOG_SUBTITLE, new StringBuilder().append("Plugin class is not found. - class:").append(className).toString() );
				cnfe.printStackTrace();
				continue;
			}
			
			try {
				plugin = (SJbasePluginInterface)SJcSingletonManagerUty.getInstance(clazz);
			} catch (ClassCastException cce) {
				logError(LOG_TITLE, LOG_SUBTITLE, new StringBuilder().append("Plugin class is invalid. - class:").append(clazz).toString() );
				cce.printStackTrace();
				continue;
			}
			
			logTrace(LOG_TITLE, LOG_SUBTITLE, new StringBuilder().append("Plugin created. - class:").append(clazz).toString() );

			// The instance is stored on the item so finishStartupPlugins can reach it later;
			// initialize receives the 0, 1 or 2 computed by checkLastStatus.
			item.setInstance(plugin);
			item.getInstance().initialize(lastStatus);
			
			logTrace(LOG_TITLE, LOG_SUBTITLE, "Plugin initialize published.");
		}
		
		ret = true;
		
		logInfo(LOG_TITLE, LOG_SUBTITLE, new StringBuilder().append("End. - return:").append(ret).toString() );
		return ret;
	}
	
	/**
	 * Starts the iterator at size() and walks backwards, so plugins finish in the reverse of their
	 * start order. Example: items A, B, C finish as C, B, A. Items with no instance, such as ones
	 * skipped at startup, are passed over.
	 */
	private boolean finishStartupPlugins(){
		final String LOG_SUBTITLE = "finishSystems";
		logInfo(LOG_TITLE, LOG_SUBTITLE, "Start.");
		
		boolean ret = false;
		
		ListIterator<?> iterator = startUpPluginList.getPluginList().listIterator( startUpPluginList.getPluginList().size() );
		
		while( iterator.hasPrevious() ){
			SJbaseStartupPluginItem item = null;
			try {
				item = (SJbaseStartupPluginItem)iterator.previous();
			} catch (ClassCastException cce) {
				logError(LOG_TITLE, LOG_SUBTITLE, "Item class is invald.");
				cce.printStackTrace();
				continue;
			}

			SJbasePluginInterface plugin = item.getInstance();
			if( null == plugin){
				continue;
			}
			plugin.finish();
			
			logTrace(LOG_TITLE, LOG_SUBTITLE, "Plugin finish published.");
		}
		
		ret = true;
		
		logInfo(LOG_TITLE, LOG_SUBTITLE, new StringBuilder().append("End. - return:").append(ret).toString());
		return ret;
	}
	
	private boolean isStartupFlgFileExists(){
		boolean ret = false;
		
		ret = isFileExists(pathStartupFlgFile);
		
		return ret;
	}
	
	private boolean isRunningFlgFileExists(){
		boolean ret = false;
		
		ret =  isFileExists(pathRunningFlgFile);
		
		return ret;
	}
	
	/**
	 * Returns false unless both markers exist; with both present it is true only when the startup
	 * marker's modification time is strictly later.
	 */
	private boolean isStartupFileNewerThanRunningFile(){
		boolean ret = false;
		
		if( isStartupFlgFileExists() && isRunningFlgFileExists() ){
			File fileStartup = new File(pathStartupFlgFile);
			File fileRunning = new File(pathRunningFlgFile);
			
			if( fileStartup.lastModified() > fileRunning.lastModified() ){
				ret = true;
			}
		}
		
		return ret;
	}
	
	private String getPathStartupFlgFile(){
		if( null == pathStartupFlgFile ){
			
		}
		
		return pathStartupFlgFile;
	}
	
	private String getPathRunningFlgFile(){
		if( null == pathRunningFlgFile ){
			
		}
		
		return pathRunningFlgFile;
	}
	
	/**
	 * ファイルの存在チェック
	 * @return true：存在する、false：存在しない
	 */
	private boolean isFileExists(String path){
		File f = new File(path);
		return f.exists();
	}
	
	/**
	 * 新しいファイルを作成する
	 * @return すでにファイルが存在：false、ディレクトリの作成に失敗：false、その他：true
	 */
	private boolean createNewFile(String path){
		boolean ret = true;
		File f = new File(path);
		
		try {
			if( !isFileExists( f.getParent() ) ){
				// 上位ディレクトリが存在しない場合作成
				File dir = new File( f.getParent() );
				ret = dir.mkdirs();
			}
			if(ret){
				ret = f.createNewFile();
			}
		} catch (IOException e) {
			e.printStackTrace();
		}
		
		return ret;
	}
	
	/**
	 * Returns true when the file is already absent; false only when an existing file cannot be
	 * deleted.
	 */
	private boolean deleteFile(String path){
		boolean ret = true;
		if( isFileExists(path) ){
			File f = new File(path);
			ret = f.delete();
		}
		return ret;
	}
	
	/**
	 * ログ出力
	 * @param title 
	 * @param subtitle
	 * @param detail
	 */
	public void logTrace(String title, String subtitle, String detail){
		// Until loggerInitialized is true, lines go to System.out as
		// "[TRACE][SystemStartup][title][subtitle][detail]"; logDebug, logInfo, logWarn and
		// logError below follow the same pattern with their own level tag.
		if( loggerInitialized ){
			stdLogger.trace(LOG_FUNCTION, title, subtitle, detail);
		}else{
			System.out.println(new StringBuilder().append("[TRACE][").append(LOG_FUNCTION).append("][").append(title).append("][").append(subtitle).append("][").append(detail).append("]").toString());
		}
	}
	
	/**
	 * ログ出力
	 * @param title 
	 * @param subtitle
	 * @param detail
	 */
	public void logDebug(String title, String subtitle, String detail){
		if( loggerInitialized ){
			stdLogger.debug(LOG_FUNCTION, title, subtitle, detail);
		}else{
			System.out.println(new StringBuilder().append("[DEBUG][").append(LOG_FUNCTION).append("][").append(title).append("][").append(subtitle).append("][").append(detail).append("]").toString());
		}
	}
	
	/**
	 * ログ出力
	 * @param title 
	 * @param subtitle
	 * @param detail
	 */
	public void logInfo(String title, String subtitle, String detail){
		if( loggerInitialized ){
			stdLogger.info(LOG_FUNCTION, title, subtitle, detail);
		}else{
			System.out.println(new StringBuilder().append("[INFO][").append(LOG_FUNCTION).append("][").append(title).append("][").append(subtitle).append("][").append(detail).append("]").toString());
		}
	}
	
	/**
	 * ログ出力
	 * @param title 
	 * @param subtitle
	 * @param detail
	 */
	public void logWarn(String title, String subtitle, String detail){
		if( loggerInitialized ){
			stdLogger.warn(LOG_FUNCTION, title, subtitle, detail);
		}else{
			System.out.println(new StringBuilder().append("[WARN][").append(LOG_FUNCTION).append("][").append(title).append("][").append(subtitle).append("][").append(detail).append("]").toString());
		}
	}
	
	/**
	 * ログ出力
	 * @param title 
	 * @param subtitle
	 * @param detail
	 */
	public void logError(String title, String subtitle, String detail){
		if( loggerInitialized ){
			stdLogger.error(LOG_FUNCTION, title, subtitle, detail);
		}else{
			System.out.println(new StringBuilder().append("[ERROR][").append(LOG_FUNCTION).append("][").append(title).append("][").append(subtitle).append("][").append(detail).append("]").toString());
		}
	}
	
	private void initializeTomcatLog(){
		SJcLoggerInterface loggerTomcat = SJcLogUty.getLogger("SN_Tomcat-stdout.log");
		SJcTomcatOutputStream os = new SJcTomcatOutputStream(loggerTomcat);
		// Both System.out and System.err are redirected into this one stream. Because the
		// originals are saved first, destroy can put them back.
		PrintStream ps = new PrintStream(os);
		originalOut = System.out;
		originalErr = System.err;
		tomcatPs = ps;
		System.setOut(ps);
		System.setErr(ps);
	}
	
	
	static final long serialVersionUID = 1L;
	/**
	 * Filled by registStartupPlugins in init. Its items carry the plugin instances that destroy
	 * later finishes.
	 */
	private SJbaseStartupPluginList startUpPluginList;
	/**
	 * 0, 1 or 2, as set by checkLastStatus before any plugin is initialized.
	 */
	private int lastStatus;
	private String pathStartupFlgFile = null;
	private String pathRunningFlgFile = null;
	
	/**
	 * Switches the log helpers between stdLogger and console output; destroy clears it before
	 * restoring the console streams.
	 */
	private boolean loggerInitialized = false;
	private SJcLoggerInterface stdLogger;
	private PrintStream originalOut;
	private PrintStream originalErr;
	/**
	 * Non-null only between initializeTomcatLog and destroy.
	 */
	private PrintStream tomcatPs;
	private static final String TOMCAT_LOG = "SN_Tomcat-stdout.log";

}
