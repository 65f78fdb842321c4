/*
 * Lays out the FTP settings page: a header above a two-column grid that pairs each caption with a
 * panel supplied by a mediator, with five rows for the primary server, five for the secondary and
 * one holding the simulate button. The mediators, one per FTP entry, are built in init from the
 * shared data supplier. showpanel loads their values, chkSts and getValue gather their state, and
 * the focus setters delegate to one of them by index. The simulate button logs and hands off to
 * the parent tab panel, so setParentPanel must be called before it is pressed.
 */
package lanvivan.client.ftp;

import java.awt.BorderLayout;
import java.awt.Dimension;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JButton;
import javax.swing.JLabel;
import javax.swing.JPanel;

import lanvivan.client.com.RJcButton;
import lanvivan.client.com.RJcCushionPanel;
import lanvivan.client.com.RJcGuide;
import lanvivan.client.com.RJcHeaderPanel;
import lanvivan.client.com.RJcLabelPanel;
import lanvivan.client.com.RJcPanel;
import lanvivan.serverux.data.AuditFTPData;
import lanvivan.serverux.data.AuditFTPServ;

/**
 *
 * <B>FTPノード情報センターパネルクラス。</B>
 */
public class RJftpCenterPanel extends RJcPanel implements RJftpGuide {
        /** ftpコントロール変数 */
    private RJftpDataSupplier dataControl;

    /** タブパネル */
    RJftpTabPanel parentPanel;

    /** メディエータパネル */
    RJftpMediator[] mediator;

    /** センターパネル */
    JPanel centerPanel;

    /** コンポーネントインデックス */
    int compIndex = 0;

    /** シミュレートボタン */
    JButton simBtn;

    /**
     * コンストラクタ。
     */
    public RJftpCenterPanel(){
        this(null);
    }

    /**
     * コンストラクタ。
     * @param dataControl RJftpDataSupplier型値
     */
    public RJftpCenterPanel(final RJftpDataSupplier dataControl) {
        // dataControl is shared with every mediator and later used by showpanel for the modify
        // flag and by the button handler for logging; init runs straight away with it, including
        // null from the no-argument constructor.
        this.dataControl = dataControl;
        init();
    }

    /**
     * 初期化処理。
     */
    public void init(){
        setOpaque(false);

        // ヘッダーパネル設定
        RJcHeaderPanel headerPanel =
          new RJcHeaderPanel(RJcGuide.text("FTP/SubTitle"));

        // シミュレートボタン作成
        simBtn = new RJcButton("FTP/Submit");
        simBtn.addActionListener(new ActionListener() {
            public void actionPerformed(final ActionEvent   e) {
                simBtn_actionPerformed(e);
            }
        });

        // FTPメディエータ初期化
        mediator = new RJftpMediator[RJftpDef.ftpNum];
        // One mediator per FTP entry, each given its index and the same data supplier; the rows
        // below read entries 0 and 1 directly.
        for (int i = 0; i < RJftpDef.ftpNum; ++i) {
            mediator[i] = new RJftpMediator(i, dataControl);
        }

        // FTP-Primary メディエータ設定
        RJftpMediator pri_mediator = mediator[0];
        // FTP-Secondary メディエータ設定
        RJftpMediator snd_mediator = mediator[1];

        // ラベルパネル設定。プライマリーFTP。
        RJcLabelPanel labelPanel1 =
            new RJcLabelPanel(RJcGuide.text("FTP/PrimarySrvOutPut"));
        RJcLabelPanel labelPanel2 =
            new RJcLabelPanel(RJcGuide.text("FTP/PrimarySrvSettings"));
        RJcLabelPanel labelPanel3 =
            new RJcLabelPanel(RJcGuide.text("FTP/PrimarySrvLogin"));
        RJcLabelPanel labelPanel4 =
            new RJcLabelPanel(RJcGuide.text("FTP/PrimarySrvFolder"));
        RJcLabelPanel labelPanel5 =
            new RJcLabelPanel(RJcGuide.text("FTP/PrimarySrvTransfer"));
        // ラベルパネル設定。セカンダリーFTP。
        RJcLabelPanel labelPanel6 =
            new RJcLabelPanel(RJcGuide.text("FTP/SecondarySrvOutPut"));
        RJcLabelPanel labelPanel7 =
            new RJcLabelPanel(RJcGuide.text("FTP/SecondarySrvSettings"));
        RJcLabelPanel labelPanel8 =
            new RJcLabelPanel(RJcGuide.text("FTP/SecondarySrvLogin"));
        RJcLabelPanel labelPanel9 =
            new RJcLabelPanel(RJcGuide.text("FTP/SecondarySrvFolder"));
        RJcLabelPanel labelPanel10 =
            new RJcLabelPanel(RJcGuide.text("FTP/SecondarySrvTransfer"));
        // ラベルパネル設定。シミュレート実行。
        RJcLabelPanel labelPanel11 =
            new RJcLabelPanel(RJcGuide.text("FTP/SIMComp"));

        // FTP-Primary パネル設定
        RJcCushionPanel outputPanel_prim    = pri_mediator.getOutPutPanel();
        RJcCushionPanel networkPanel_prim   = pri_mediator.getNetWorkPanel();
        RJcCushionPanel usrSetingPanel_prim = pri_mediator.getUsrSetingPanel();
        RJcCushionPanel folderPanel_prim    = pri_mediator.getFolderPanel();
        RJcCushionPanel tranceferPanel_prim = pri_mediator.getTranceferPanel();
        // FTP-Secondary パネル設定
        RJcCushionPanel outputPanel_sec     = snd_mediator.getOutPutPanel();
        RJcCushionPanel networkPanel_sec    = snd_mediator.getNetWorkPanel();
        RJcCushionPanel usrSetingPanel_sec  = snd_mediator.getUsrSetingPanel();
        RJcCushionPanel folderPanel_sec     = snd_mediator.getFolderPanel();
        RJcCushionPanel tranceferPanel_sec  = snd_mediator.getTranceferPanel();
        // シミューレションパネル設定
        RJcCushionPanel simPanel            = createSIMPanel();

        // Grid rows follow the order of the addComp calls: rows 0–4 are primary, 5–9 secondary and
        // 10 the simulate row.
        centerPanel = new JPanel(new GridBagLayout());
        centerPanel.setOpaque(false);

        // コンポーネント追加
        addComp(labelPanel1, outputPanel_prim);
        addComp(labelPanel2, networkPanel_prim);
        addComp(labelPanel3, usrSetingPanel_prim);
        addComp(labelPanel4, folderPanel_prim);
        addComp(labelPanel5, tranceferPanel_prim);

        addComp(labelPanel6,  outputPanel_sec);
        addComp(labelPanel7,  networkPanel_sec);
        addComp(labelPanel8,  usrSetingPanel_sec);
        addComp(labelPanel9,  folderPanel_sec);
        addComp(labelPanel10, tranceferPanel_sec);

        addComp(labelPanel11, simPanel);

        // パネルサイズ設定
        networkPanel_prim.setPreferredSize(new Dimension(300, 60));
        // These size overrides must come after addComp, which resets each pair to a height of 30;
        // the network rows get 60.
        networkPanel_sec.setPreferredSize(new Dimension(300, 60));
        labelPanel2.setPreferredSize(new Dimension(250, 60));
        labelPanel7.setPreferredSize(new Dimension(250, 60));

        // 下部マージン追加
        JLabel jl_for = new JLabel(" ");
        // A blank label spanning both columns in row 11 carries weight 0.1 in each direction, so
        // it takes the spare vertical space and the rows stay packed at the top.
        centerPanel.add(jl_for, new GridBagConstraints(0, compIndex, 2, 1,
            0.1, 0.1, GridBagConstraints.NORTH, GridBagConstraints.HORIZONTAL,
            new Insets(2, 0, 2, 2), 0, 0));

        // レイアウト設定
        setLayout(new BorderLayout());
        add(headerPanel, BorderLayout.NORTH);
        add(centerPanel, BorderLayout.CENTER);
    }

    /**
     * 配置コンポーネント追加処理。
     * @param comp1 RJcLabelPanel型値
     * @param comp2 RJcCushionPanel型値
     */
    private void addComp(final RJcLabelPanel comp1,
                         final RJcCushionPanel comp2){
        // The caption in column 0 keeps its 250x30 size, while the panel in column 1 has
        // horizontal weight 0.1 and fills horizontally, so it absorbs spare width.
        comp1.setPreferredSize(new Dimension(250, 30));
        comp2.setPreferredSize(new Dimension(300, 30));
        centerPanel.add(comp1, new GridBagConstraints(0, compIndex, 1, 1,
        0, 0, GridBagConstraints.CENTER, GridBagConstraints.NONE,
        new Insets(2, 0, 2, 2), 0, 0));
        centerPanel.add(comp2, new GridBagConstraints(1, compIndex, 1, 1,
        0.1, 0, GridBagConstraints.CENTER, GridBagConstraints.HORIZONTAL,
        new Insets(2, 2, 2, 0), 0, 0));

        // compIndex advances after each pair, so the margin label added in init lands on the row
        // after the last pair.
        ++compIndex;
    }

    /**
     * 表示処理。
     */
    public void showpanel() {
        // Loads each mediator's values, then enables the simulate button only when the data
        // supplier allows modification.
        for (int i = 0; i < RJftpDef.ftpNum; ++i) {
            mediator[i].setvalue();
        }
        this.setModifyMode(dataControl.isModify());
    }

    /**
     * 親パネル設定処理。
     * @param parent タブパネル
     */
    public void setParentPanel(final RJftpTabPanel parent) {
        parentPanel = parent;
        // Each mediator also receives the tab panel.
        for (int cnt = 0; cnt < RJftpDef.ftpNum; ++cnt) {
            mediator[cnt].setTabPanel(parent);
        }
    }

    /**
     * ステータス返却。
     * @return boolean型値
     */
    public boolean chkSts() {
        // Returns true as soon as any mediator reports a change; later mediators are not queried.
        boolean ret = false;
        for (int i = 0; i < RJftpDef.ftpNum; ++i) {
            if (mediator[i].chksts()) {
                ret = true;
                break;
            }
        }
        return ret;
    }

    /**
     * 情報返却。
     * @return AuditFTPData型値
     */
    public AuditFTPData getValue() {
        // Builds a fresh AuditFTPData whose ftpserv array holds each mediator's value in index
        // order: index 0 primary, 1 secondary.
        AuditFTPData ftpData = new AuditFTPData();
        ftpData.ftpserv = new AuditFTPServ[RJftpDef.ftpNum];
        for (int i = 0; i < RJftpDef.ftpNum; ++i) {
            ftpData.ftpserv[i] = mediator[i].getValue();
        }
        return ftpData;
    }

    /**
     * IPフォーカス設定処理。
     * @param num 設定値
     */
    public void setIPFocus(final int num) {
        // num indexes the mediator array, so it must lie in 0..ftpNum-1, that is 0 or 1; the
        // user-name and folder setters below follow the same rule.
        mediator[num].setIPFocus();
    }

    /**
     * UserNameフォーカス設定処理。
     * @param num 設定値
     */
    public void setUsrFocus(final int num) {
        mediator[num].setUsrFocus();
    }

    /**
     * Folder Pathフォーカス設定処理。
     * @param num 設定値
     */
    public void setFolderFocus(final int num) {
        mediator[num].setFolderFocus();
    }

    /**
     * SIMパネル作成処理。
     * @return RJcCushionPanel
     */
    public RJcCushionPanel createSIMPanel(){
        // Places the button created in init, so this must run after simBtn is assigned, as init
        // does.
        JPanel jp = new JPanel(new GridBagLayout());
        jp.setOpaque(false);

        jp.add(simBtn, new  GridBagConstraints(
          0, 0, 1, 1, 0.1, 0, GridBagConstraints.EAST,
          GridBagConstraints.NONE, new Insets(0, 4, 0, 0), 0, 0));

        return new RJcCushionPanel(jp);
    }

    /**
     * ボタンアクションイベント取得。
     * @param evt ActionEvent型値
     */
    private void simBtn_actionPerformed(final ActionEvent evt) {

        // Logs the press through the data supplier before delegating to the parent panel.
        dataControl.putLog("[FTP]", "[SimComplete]", "Button ActionPerformed");

        parentPanel.simComplete();
    }

    /**
     * 変更モード設定処理。
     * @param modifyFlag boolean型値
     */
    private void setModifyMode(final boolean modifyFlag) {
        // Only the simulate button is toggled here; the mediator panels are left as they are.
        simBtn.setEnabled(modifyFlag);
    }
}
