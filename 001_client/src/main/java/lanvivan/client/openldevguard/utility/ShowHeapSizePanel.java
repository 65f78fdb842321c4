/*
 * Shows the JVM heap as two progress bars (committed and used heap) and a label for the maximum
 * heap, all in kilobytes. The constructor builds a three-row grid and starts a background thread.
 * While the volatile flag stays true, that thread calls updateHeapSize about once a second.
 * updateHeapSize posts the read of the Runtime figures and all component updates to the Swing
 * event thread, so the components are only touched there. stopCheckThread clears the flag, and the
 * loop ends the next time it checks the flag after its sleep.
 */
package lanvivan.client.openldevguard.utility;

import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.text.DecimalFormat;

import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JProgressBar;
import javax.swing.SwingConstants;
import javax.swing.SwingUtilities;

/**
 * <p>ShowHeapSizePanel class implementation file.</p>
 *
 */
final class ShowHeapSizePanel extends JPanel {

	/**
	 * Construct an instance of this panel.
	 */
	ShowHeapSizePanel(){
		/* 各コンポーネントの生成 */
		mpgbTotalHeapSize = new JProgressBar();
		mpgbTotalHeapSize.setStringPainted(true); /* 文字列を表示するようにする */

		mpgbUsedHeapSize = new JProgressBar();
		mpgbUsedHeapSize.setStringPainted(true); /* 文字列を表示するようにする */

		mlblMaximumSize = new JLabel();

		// The flag is set before the thread starts; it is volatile, so the sampling thread sees
		// the write made by stopCheckThread.
		mbProcessRunning = true;

		/* 各ラベルの生成 */
		JLabel lblUsedMemory = new JLabel("Used Memory : ", SwingConstants.RIGHT);
		JLabel lblTotalMemory = new JLabel("Total Memory : ", SwingConstants.RIGHT);

		GridBagLayout gblLayout = new GridBagLayout();
		this.setLayout(gblLayout);

		/* コンポーネント配置用のインスタンスを生成し、各小パネルの配置を行う */
		GridBagConstraints gbcHeapSize = new GridBagConstraints();
		// One constraints object is reused for every component, so each field it relies on is set
		// again before each add.
		gbcHeapSize.insets = new Insets(2, 2, 2, 2);

		/* 各コンポーネントのレイアウトを設定する */
		gbcHeapSize.gridwidth = 1;
		gbcHeapSize.gridheight = 1;
		gbcHeapSize.weightx = 0;
		gbcHeapSize.weighty = 1;
		gbcHeapSize.fill = GridBagConstraints.VERTICAL;
		gblLayout.addLayoutComponent(lblUsedMemory, gbcHeapSize);
		this.add(lblUsedMemory);

		// REMAINDER ends the row, so each label and bar pair forms its own row, and weightx 1
		// gives the bar the spare width.
		gbcHeapSize.gridwidth = GridBagConstraints.REMAINDER;
		gbcHeapSize.gridheight = 1;
		gbcHeapSize.weightx = 1;
		gbcHeapSize.weighty = 1;
		gbcHeapSize.fill = GridBagConstraints.BOTH;
		gblLayout.addLayoutComponent(mpgbUsedHeapSize, gbcHeapSize);
		this.add(mpgbUsedHeapSize);

		gbcHeapSize.gridwidth = 1;
		gbcHeapSize.gridheight = 1;
		gbcHeapSize.weightx = 0;
		gbcHeapSize.weighty = 1;
		gbcHeapSize.fill = GridBagConstraints.VERTICAL;
		gblLayout.addLayoutComponent(lblTotalMemory, gbcHeapSize);
		this.add(lblTotalMemory);

		gbcHeapSize.gridwidth = GridBagConstraints.REMAINDER;
		gbcHeapSize.gridheight = 1;
		gbcHeapSize.weightx = 1;
		gbcHeapSize.weighty = 1;
		gbcHeapSize.fill = GridBagConstraints.BOTH;
		gblLayout.addLayoutComponent(mpgbTotalHeapSize, gbcHeapSize);
		this.add(mpgbTotalHeapSize);

		// A width of two makes the maximum-size label span both columns of the third row.
		gbcHeapSize.gridwidth = 2;
		gbcHeapSize.gridheight = 1;
		gbcHeapSize.weightx = 1;
		gbcHeapSize.weighty = 0;
		gbcHeapSize.fill = GridBagConstraints.VERTICAL;
		gblLayout.addLayoutComponent(mlblMaximumSize, gbcHeapSize);
		this.add(mlblMaximumSize);

		/* ヒープ取得スレッドを生成して実行する */
		Thread thrdCheckHeapThread = new Thread("checkingHeapThread") {
			public synchronized void run(){
				/* 処理中では永遠にヒープ情報を取得し続ける */
				while( mbProcessRunning ){
					/* ヒープ値を更新する */
					updateHeapSize();

					// An interrupt is only printed and the loop goes on, so clearing the flag is
					// the only way to end this thread.
					try{
						/* スレッドSleep */
						sleep(1 * 1000);
					} catch(InterruptedException e){
						/* 例外は印字して無視する */
						e.printStackTrace(System.err);
					}
				}
			}
		};

		/* ヒープ取得を実行する */
		thrdCheckHeapThread.start();
	}

	/**
	 * Update virtual machine's heap size.
	 */
	final void updateHeapSize(){
		/* スレッドをポストする */
		SwingUtilities.invokeLater(new Runnable(){
			/**
			 * スレッドの実際の処理を行うメソッド
			 */
			public synchronized void run(){
				final int SIZE1KByte = 1024;

				/* ヒープサイズを取得する */
				Runtime runtime = Runtime.getRuntime();
				// Every figure is divided by 1024 before use, so the bars work in KB; for example,
				// a maximum of 268,435,456 bytes becomes 262,144 KB. The later int casts hold
				// while a value stays below 2^31 KB.
				long lFreeMemory = runtime.freeMemory() / SIZE1KByte;
				long lTotalMemory = runtime.totalMemory() / SIZE1KByte;
				long lMaxMemory = runtime.maxMemory() / SIZE1KByte;
				// Both operands were already rounded down separately, so the used figure can
				// differ from the exact byte difference by one KB.
				long lUsedMemory = lTotalMemory - lFreeMemory;

				/* ヒープ表示用の書式を作成する */
				DecimalFormat fmtHeapSize = new DecimalFormat("#,### KB");

				//-------------------------------------------------------
				/* 全体のメモリ状態を表示する */
				/* 最大値と値の設定を行う */
				mpgbTotalHeapSize.setMaximum((int)lMaxMemory);
				// Both bars are scaled against the maximum heap; for example, 65,536 KB committed
				// out of 262,144 KB fills a quarter of the bar.
				mpgbTotalHeapSize.setValue((int)lTotalMemory);
				// The custom string replaces the default percentage text, so 65536 is shown as
				// "65,536 KB".
				mpgbTotalHeapSize.setString(fmtHeapSize.format(lTotalMemory));

				/* 使用中のメモリ状態を表示する */
				/* 最大値と値の設定を行う */
				mpgbUsedHeapSize.setMaximum((int)lMaxMemory);
				mpgbUsedHeapSize.setValue((int)lUsedMemory);
				mpgbUsedHeapSize.setString(fmtHeapSize.format(lUsedMemory));

				/* 最大メモリサイズを表示する */
				mlblMaximumSize.setText("Max Memory Size : " + fmtHeapSize.format(lMaxMemory));
			}
		});
	}

	/**
	 * Terminate checking heap loop process.
	 */
	public void stopCheckThread(){
		// The loop reads this flag only between sleeps, so the thread can make one more update
		// after this call.
		mbProcessRunning = false;
	}

	/*
	 * ------------------------------------------------------------------------------------------
	 * mpgbTotalHeapSize	...	トータルヒープメモリーのプログレスバー
	 * mpgbUsedHeapSize	...	使用中ヒープメモリーのプログレスバー
	 * mlblMaximumSize	...	最大ヒープサイズ
	 * mbProcessRunning	...	プロセスが実行中か否か(スレッドの終了判断用)
	 * ------------------------------------------------------------------------------------------
	 */
	private JProgressBar mpgbTotalHeapSize;
	private JProgressBar mpgbUsedHeapSize;
	private JLabel mlblMaximumSize;
	volatile boolean mbProcessRunning;
}
