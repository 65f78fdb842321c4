/*
 * LDEV variant of the LU item panel: it hides the first combo pane, shows cbPane2 and relabels the
 * inherited label and radio button. Choosing the radio button sets data kind 2 and enables
 * cbPane2. isLuDataCorrect, completeLuData and isVolumeDataCorrect all read the ldkc, cu and ldev
 * selection from cbPane2. They check it, store it with its display name in luData, and query
 * volData with it.
 */
package lanvivan.client.horc;

import java.awt.Component;
import java.awt.event.ActionEvent;

import lanvivan.client.com.RJComModalDialog;
import lanvivan.client.data.RJDataRmcpUsageState;

public class RJUsgItemPanelLdev extends RJUsgItemPanelLu implements RJUsgMacro {

    int msgApp = 6010;
    /**
     * Tag passed to every putLog call in this class.
     */
    String logApp = "[HRC]";

    /**
     * コンストラクタ<BR>
     *
     */
    public RJUsgItemPanelLdev(RJRmcpDataControl          RmcpDataCtl,
                              RJComModalDialog           perentDialog,
                              RJUsgChkData               chkData,
                              RJUsgChartState            chartState,
                              RJUsgLuLdevData            luData,
                              RJUsgVolData               volData,
                              RJDataRmcpUsageState       usgState,
                              Component                  parent,
                              int                        dialogType
                              ) {
        super(RmcpDataCtl, perentDialog, chkData, chartState, luData, volData, usgState,parent, dialogType);
        // A failure while setting texts is printed and ignored, so construction still completes.
        try {
            setText();
        }
        catch(Exception e) {
            e.printStackTrace();
        }
    }

    // ＣｏｍｏｂｏＬＤＥＶパネル可視設定
    public void setCbPaneVisible() {
        this.cbPane.setVisible(false);
        this.cbPane2.setVisible(true);

        return;
        
    }

    /**
     * ラベルとラジオボタンの表示文字列を設定する
     */
    void setText() throws Exception{
        jLabel1.setText        (RJHorcGuide.UsgItemSelDev.getGuidance());
        jRadioLu.setText       (RJHorcGuide.UsgItemDev.getGuidance());
    }

    // RadioBttonが選択された時の処理
    void jRadioLu_actionPerformed(ActionEvent e) {
        putLog(logApp, "jRadioTotal", "jRadioLu Pushed",0);

        // The inherited data kind is updated and passed to the check pane before the combo pane is
        // enabled, so both use the same kind.
        dataKind = 2;
        chkPane.setDataKind(dataKind);

        this.setCbPaneEnabled(true);
    }

    //-----------------------------------------------------------------------//
    // aboutComboBOX                                                         //
    //-----------------------------------------------------------------------//
    public void setCbPaneEnabled(boolean isEnable){
        this.cbPane2.setEnabledPanel(isEnable);
    }

    public void addCompoData(){
        this.cbPane2.addValue(luData);
    }

    /**
     * LDEVデータが正しく設定されているかチェック
     * @return boolean true=正常 false=異常 (Message表示)
     */
    public boolean isLuDataCorrect(){
        // ComboBoxの未選択チェック
        int [] ptrMsg = {
                65663,
                5140,
                5141
        };

        // Positions are checked in order; the first unselected one, -1, shows the message at the
        // same position in ptrMsg and returns false, so getValue must return at most three values.
        int [] selected = this.cbPane2.getValue();

        for(int i = 0; i < selected.length; i++){
            if(-1 == selected[i]){
                msg.msgOut(0,ptrMsg[i]);
                return false;
            }
        }

        return true;

    }

    public void completeLuData(){
        int ldkc = this.cbPane2.getValueLdkc();
        int cu   = this.cbPane2.getValueCu();
        int ldev = this.cbPane2.getValueLdev();

        // The display name is looked up from the same three values and stored together with them.
        String dispname = this.getRmcpDataCtl().getLDEVDisplayName(ldkc,cu,ldev);
        this.luData.setLdev(ldkc,cu,ldev,dispname);

        return;
    }

    public int isVolumeDataCorrect() {
        int ret = -1;
        int ldkc = -1;
        int cu = -1;
        int ldev = -1;

        // Any exception while reading the combos or querying volData is logged and returns -1, the
        // same value ret starts with.
        try {
            // 選択中のLDEVについてボリュームデータを確認
            ldkc = this.cbPane2.getValueLdkc();
            cu = this.cbPane2.getValueCu();
            ldev = this.cbPane2.getValueLdev();
            ret = this.volData.isVolumeDataLDEV(ldkc, cu, ldev);
        }
        catch (Exception ex) {
            putLog(logApp, "isVolume", "Exception" + ex.getMessage(), 0);
            return -1;
        }

        // Other results are logged and then passed through unchanged from isVolumeDataLDEV.
        putLog(logApp, "isVolume", "Return=" + Integer.toString(ret), 0);
        return ret;
    }

}
