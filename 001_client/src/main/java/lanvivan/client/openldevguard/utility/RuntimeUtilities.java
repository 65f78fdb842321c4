package lanvivan.client.openldevguard.utility;

import java.awt.Dialog;
import java.awt.Frame;
import java.awt.Window;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.io.PrintStream;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.Properties;

import javax.swing.JDialog;
import javax.swing.JFrame;
import javax.swing.UIDefaults;
import javax.swing.UIManager;

/**
 * <p>RuntimeUtilities class implementation file.</p>
 *
 */
public final class RuntimeUtilities {

	/**
	 * RuntimeUtilities constructor method.
	 * This method prohibits from outside.
	 */
	private RuntimeUtilities(){}

	/**
	 * Displays window of current JVM heap size informations.
	 * Unless this window is displayed yet, this will make new frame. Otherwise, this window will
	 * be brought to the front.
	 */
	public static synchronized void showHeapSizeWindow(){
		// All three heap-window overloads share one static slot, so at most one heap window
		// exists, whichever owner it was opened with.
		if( swndHeapSizeWindow == null ){
			final ShowHeapSizePanel panelShowHeapSize = new ShowHeapSizePanel();

			/* ヒープサイズウィンドウを閉じる際の処理 */
			WindowAdapter winAdapter = new WindowAdapter(){
				// Closing is done by hand because the close operation is DO_NOTHING, so the
				// sampling thread is told to stop before the window is disposed.
				public void windowClosing(WindowEvent we){
					panelShowHeapSize.stopCheckThread();
					we.getWindow().dispose();
				}

				public void windowClosed(WindowEvent we){
					// The lock is the RuntimeUtilities Class object, the same monitor the static
					// synchronized methods use, so clearing the slot cannot interleave with a show
					// call; the Class is looked up and cached on first use.
					synchronized(RuntimeUtilities.runtimeUtilitiesClass != null ? RuntimeUtilities.runtimeUtilitiesClass : (RuntimeUtilities.runtimeUtilitiesClass = RuntimeUtilities.classForName("lanvivan.client.openldevguard.utility.RuntimeUtilities"))){
						RuntimeUtilities.swndHeapSizeWindow = null;
					}
				}
			};

			/* ヒープサイズパネルをウィンドウ表示する */
			JFrame frmHeapSize = new JFrame("JVM Heap Size Window");
			frmHeapSize.setDefaultCloseOperation(JFrame.DO_NOTHING_ON_CLOSE);
			frmHeapSize.addWindowListener(winAdapter);
			frmHeapSize.getContentPane().add(panelShowHeapSize);
			frmHeapSize.pack();
			frmHeapSize.setVisible(true);

			/* ウィンドウを保持する */
			swndHeapSizeWindow = frmHeapSize;
		} else {
			/* すでにウィンドウを開いている場合は最前面に移動する */
			swndHeapSizeWindow.toFront();
		}
	}

	/**
	 * Displays window of current heap size informations.
	 * This window is modeless and owned by the specified dialog.
	 * Unless this window is displayed yet, this will make new dialog. Otherwise, this window will be brought to the front.
	 * @param dlgParent parent dialog of heap size window
	 */
	public static synchronized void showHeapSizeWindow(Dialog dlgParent){
		// The slot is shared with the other overloads, so if a heap window already exists it is
		// only brought to the front, even under a different parent.
		if( swndHeapSizeWindow == null ){
			final ShowHeapSizePanel panelShowHeapSize = new ShowHeapSizePanel();

			/* ヒープサイズウィンドウを閉じる際の処理 */
			WindowAdapter winAdapter = new WindowAdapter(){
				public void windowClosing(WindowEvent we){
					we.getWindow().dispose();
				}

				public void windowClosed(WindowEvent we){
					panelShowHeapSize.stopCheckThread();
					synchronized(RuntimeUtilities.runtimeUtilitiesClass != null ? RuntimeUtilities.runtimeUtilitiesClass : (RuntimeUtilities.runtimeUtilitiesClass = RuntimeUtilities.classForName("lanvivan.client.openldevguard.utility.RuntimeUtilities"))){
						RuntimeUtilities.swndHeapSizeWindow = null;
					}
				}
			};

			/* ヒープサイズパネルをウィンドウ表示する */
			JDialog dlgHeapSize = new JDialog(dlgParent, "JVM Heap Size Window", false);
			dlgHeapSize.setDefaultCloseOperation(JDialog.DO_NOTHING_ON_CLOSE);
			dlgHeapSize.addWindowListener(winAdapter);
			dlgHeapSize.getContentPane().add(panelShowHeapSize);
			dlgHeapSize.pack();
			dlgHeapSize.setVisible(true);

			/* ウィンドウを保持する */
			swndHeapSizeWindow = dlgHeapSize;
		} else {
			/* すでにウィンドウを開いている場合は最前面に移動する */
			swndHeapSizeWindow.toFront();
		}
	}

	/**
	 * Displays window of current heap size informations.
	 * This window is modeless and owned by the specified frame.
	 * Unless this window is displayed yet, this will make new dialog. Otherwise, this window will be brought to the front.
	 * @param frmParent parent frame of heap size window
	 */
	public static synchronized void showHeapSizeWindow(Frame frmParent){
		// The slot is shared with the other overloads, so if a heap window already exists it is
		// only brought to the front, even under a different parent.
		if( swndHeapSizeWindow == null ){
			final ShowHeapSizePanel panelShowHeapSize = new ShowHeapSizePanel();

			/* ヒープサイズウィンドウを閉じる際の処理 */
			WindowAdapter winAdapter = new WindowAdapter(){
				public void windowClosing(WindowEvent we){
					we.getWindow().dispose();
				}

				public void windowClosed(WindowEvent we){
					panelShowHeapSize.stopCheckThread();
					synchronized(RuntimeUtilities.runtimeUtilitiesClass != null ? RuntimeUtilities.runtimeUtilitiesClass : (RuntimeUtilities.runtimeUtilitiesClass = RuntimeUtilities.classForName("lanvivan.client.openldevguard.utility.RuntimeUtilities"))){
						RuntimeUtilities.swndHeapSizeWindow = null;
					}
				}
			};

			/* ヒープサイズパネルをウィンドウ表示する */
			JDialog dlgHeapSize = new JDialog(frmParent, "JVM Heap Size Window", false);
			dlgHeapSize.setDefaultCloseOperation(JDialog.DO_NOTHING_ON_CLOSE);
			dlgHeapSize.addWindowListener(winAdapter);
			dlgHeapSize.getContentPane().add(panelShowHeapSize);
			dlgHeapSize.pack();
			dlgHeapSize.setVisible(true);

			/* ウィンドウを保持する */
			swndHeapSizeWindow = dlgHeapSize;
		} else {
			/* すでにウィンドウを開いている場合は最前面に移動する */
			swndHeapSizeWindow.toFront();
		}
	}

	/**
	 * Displays window of UI properties list informations.
	 * Unless this window is displayed yet, this will make new frame. Otherwise, this window will
	 * be brought to the front.
	 */
	public static synchronized void showUIPropertiesListWindow(){
		if( sfrmUIPropertiesWindow == null ){
			final ShowUIPropertiesPanel panelShowUIProperties = new ShowUIPropertiesPanel();

			/* ウィンドウが閉じられた際に保持しているウィンドウを解放する */
			WindowAdapter winAdapter = new WindowAdapter(){
				public void windowClosed(WindowEvent we){
					synchronized(RuntimeUtilities.runtimeUtilitiesClass != null ? RuntimeUtilities.runtimeUtilitiesClass : (RuntimeUtilities.runtimeUtilitiesClass = RuntimeUtilities.classForName("lanvivan.client.openldevguard.utility.RuntimeUtilities"))){
						RuntimeUtilities.sfrmUIPropertiesWindow = null;
					}
				}
			};

			JFrame frmUIProperties = new JFrame("UI Properties Window");
			frmUIProperties.setDefaultCloseOperation(JFrame.DISPOSE_ON_CLOSE);
			frmUIProperties.addWindowListener(winAdapter);
			frmUIProperties.getContentPane().add(panelShowUIProperties);
			frmUIProperties.pack();
			frmUIProperties.setVisible(true);

			/* ウィンドウを保持する */
			sfrmUIPropertiesWindow = frmUIProperties;
		} else {
			/* すでにウィンドウを開いている場合は戻してから最前面に移動する */
			sfrmUIPropertiesWindow.setExtendedState(Frame.NORMAL);
			sfrmUIPropertiesWindow.toFront();
		}
	}

	/**
	 * Prints UI properties list (which are available for using) dumping from UIManager
	 * to the standard output stream System.out.
	 */
	public static void printUIPropertiesList(){
		/* 標準出力ストリームへデリゲートする */
		printUIPropertiesList(System.out);
	}

	/**
	 * Indicates a dump of UIManager internal map.
	 * @param osOutStream output stream which destination of prints
	 */
	public static void printUIPropertiesList(PrintStream osOutStream){
		UIDefaults uidDefaults = UIManager.getLookAndFeelDefaults();

		/* UIDefaultsの内容をMapに複写する */
		Map mapDefaults = new HashMap(uidDefaults);

		/* 値を生成して取り出す */
		Object objValue = null;
		Iterator itrKeys = mapDefaults.keySet().iterator();
		while( itrKeys.hasNext() ){
			Object objKey = itrKeys.next();
			objValue = mapDefaults.get(objKey);

			/* 値が遅延生成される場合はオブジェクトを生成する */
			if(	objValue instanceof UIDefaults.LazyValue ){
				UIDefaults.LazyValue lzvLazy = (UIDefaults.LazyValue)objValue;
				// Lazy and active values are built with a null UIDefaults, so the printed object
				// may differ from what components actually get.
				objValue = lzvLazy.createValue(null);
			} else if( objValue instanceof UIDefaults.ActiveValue ){
				UIDefaults.ActiveValue avrActive = (UIDefaults.ActiveValue)objValue;
				objValue = avrActive.createValue(null);
			}

			osOutStream.println(objKey + " = " + objValue);
		}
	}

	/**
	 * Opens a window which lists information of current JVM's system properties.
	 * Unless this window is displayed yet, this will make new frame. Otherwise, this window will
	 * be brought to the front.
	 */
	public static synchronized void showSystemPropertiesListWindow(){
		if( sfrmSystemPropertiesWindow == null ){
			final ShowSystemPropertiesPanel panelShowSystemProperties = new ShowSystemPropertiesPanel();

			/* ウィンドウが閉じられた際に保持しているウィンドウを解放する */
			WindowAdapter winAdapter = new WindowAdapter(){
				public void windowClosed(WindowEvent we){
					synchronized(RuntimeUtilities.runtimeUtilitiesClass != null ? RuntimeUtilities.runtimeUtilitiesClass : (RuntimeUtilities.runtimeUtilitiesClass = RuntimeUtilities.classForName("lanvivan.client.openldevguard.utility.RuntimeUtilities"))){
						RuntimeUtilities.sfrmSystemPropertiesWindow = null;
					}
				}
			};

			JFrame frmSystemProperties = new JFrame("System Properties Window");
			frmSystemProperties.setDefaultCloseOperation(JFrame.DISPOSE_ON_CLOSE);
			frmSystemProperties.addWindowListener(winAdapter);
			frmSystemProperties.getContentPane().add(panelShowSystemProperties);
			frmSystemProperties.pack();
			frmSystemProperties.setVisible(true);

			/* ウィンドウを保持する */
			sfrmSystemPropertiesWindow = frmSystemProperties;
		} else {
			/* すでにウィンドウを開いている場合は戻してから最前面に移動する */
			sfrmSystemPropertiesWindow.setExtendedState(Frame.NORMAL);
			sfrmSystemPropertiesWindow.toFront();
		}
	}

	/**
	 * Indicates a dump of calling Java VM's system properties.
	 */
	public static void printSystemPropertiesList(){
		/* 標準出力ストリームを利用する */
		printSystemPropertiesList(System.out);
	}

	/**
	 * Indicates a dump of calling Java VM's system properties.
	 * @param osOutStream output stream which destination of prints
	 */
	public static void printSystemPropertiesList(PrintStream osOutStream){
		Properties pptSystemProperties = System.getProperties();
		pptSystemProperties.list(osOutStream);
	}

	/**
	 * Request garbage collection to virtual machine.
	 */
	public static void requestGarbageCollection(){
		/* 引数を0に指定して呼び出す */
		requestGarbageCollection(0);
	}

	/**
	 * Request garbage collection to virtual machine after the specified delay.
	 * @param nTime delay (milliseconds) before garbage collection is requested
	 */
	public static void requestGarbageCollection(final long  nTime){
		/* 新規スレッドで処理を実行する */
		Thread thrdRequestGarbageCollector = new Thread("garbageCollectionThread") {
			// run is synchronized so that wait(nTime) owns the thread's own monitor; without it
			// wait would throw IllegalMonitorStateException.
			public synchronized void run(){
				try{
					Runtime runtime = Runtime.getRuntime();
					/* 終了処理が指定されているオブジェクトを実行する */
					runtime.runFinalization();
					/* 少し待つ(0以下の場合は待たない) */
					if( nTime > 0 )
						wait(nTime);
					// gc is only a request, so the JVM may ignore it.
					runtime.gc();
				} catch(InterruptedException e){
					e.printStackTrace(System.err);
				}				

			}
		};
		thrdRequestGarbageCollector.start();
	}

	/**
	 * ヘルパーメソッド。クラスが見つからない場合はNoClassDefFoundErrorをスローする。
	 * @param sClassName クラス名
	 * @return クラス
	 */
	static Class classForName(String sClassName) {
		try{
			return Class.forName(sClassName);
		} catch(ClassNotFoundException ex){
			// The checked exception becomes an Error so that callers inside synchronized
			// expressions need no try block.
			throw new NoClassDefFoundError(ex.getMessage());
		}
	}

	/*
	 * ------------------------------------------------------------------------------------------
	 * swndHeapSizeWindow	...	ヒープサイズウィンドウの生成状態
	 * sfrmUIPropertiesWindow	...	UIプロパティーウィンドウの生成状態
	 * sfrmSystemPropertiesWindow	...	システムプロパティーウィンドウの生成状態
	 * runtimeUtilitiesClass	...	このクラスのClassオブジェクト(初回使用時に取得)
	 * ------------------------------------------------------------------------------------------
	 */
	static Window swndHeapSizeWindow = null;
	private static JFrame sfrmUIPropertiesWindow = null;
	private static JFrame sfrmSystemPropertiesWindow = null;
	/**
	 * This holds the cached Class object used as the lock in the window listeners; it stays null
	 * until a window closes.
	 */
	static Class runtimeUtilitiesClass;
}
