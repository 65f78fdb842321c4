/*
 * Builds the table data for a dialog that edits one journal group's journal volumes. The dialog
 * works on three lists: the group's existing journal volumes, the free volumes, and the preset
 * table. Edits are collected in a separate pending list and checked against these lists.
 * `getFreeVols` must run first to load the free-volume list. `getJnlVolList` and the two
 * `getFreeVolList` overloads then turn the lists into cell arrays for display. `updatePreset`
 * toggles entries in the pending list, and `updateData` or a window close either commits the
 * pending list or restores the preset operations from a backup taken at construction.
 */
package lanvivan.client.hur.dialog;

import java.awt.event.WindowEvent;
import java.util.ArrayList;
import java.util.Iterator;

import javax.swing.SwingUtilities;

import lanvivan.client.com.RJComDef;
import lanvivan.client.horc.RJRCCellDatExt;
import lanvivan.client.hur.RJHurAbsChildPanel;
import lanvivan.client.hur.RJHurChildPanelJNL;
import lanvivan.client.hur.RJHurDataControl;
import lanvivan.client.hur.RJHurGuide;
import lanvivan.client.hur.RJHurMacro;
import lanvivan.client.hur.RJHurPresetEditJNLVolData;
import lanvivan.client.hur.dialog.com.RJHurBaseDialog;
import lanvivan.client.hur.dialog.com.RJHurBaseDialogPanel;
import lanvivan.client.hur.dialog.jnl.RJHurDlgUty;
import lanvivan.client.hur.dialog.jnl.RJHurEdtJnlVolPanel;
import lanvivan.serverux.dataimpl.RJiLDEVInfoDetail3;

/**
 * A modal edit dialog whose column layout comes from `m_hurJnlVolEditClmArray`. Every cell writer
 * below goes through `getHurJnlVolEditClmPosition`, so both column tables must map positions 4 and
 * 5 to valid columns.
 */
public class RJHurEdtJnlVolDialog extends RJHurBaseDialog implements RJHurMacro{
    private static final String CLASSNAME ="RJHurEdtJnlVolDialog";

    /**
     * Stays -1 until `initInstance` copies it from the dialog input. Its bits 16–23 are masked out
     * throughout to get the ldkc value used for CU filtering.
     */
    private int m_iJnlGrpId = -1;			/* ジャーナルグループID                       */
    private int m_iCurSize  =  0;			/* 有効容量                                   */
    private int m_iTotalSize=  0;			/* 拡張容量                                   */
    /**
     * Holds the input's journal-volume list by reference, not a copy. It is read only, to build
     * rows and to look up volume attributes in `createPreset`.
     */
    private ArrayList m_lstJnl;				/* ジャーナルボリューム情報リスト             */
    private ArrayList m_lstFree;				/* 空きボリューム情報リスト                   */
    /**
     * Holds the input's preset list by reference, so `updatePreset` changing an entry's operation
     * changes the caller's objects. `cancelPreset` exists to undo exactly that.
     */
    private ArrayList m_lstPre;				/* プリセットテーブル                         */
    /**
     * Pending edits made in this dialog. A volume present here with its original entry in
     * `m_lstPre` means the edit was toggled; `updateData` hands this same list over as the dialog
     * result.
     */
    private ArrayList m_lstNewPre;			/* プリセットテーブル(更新)                   */
    /**
     * Holds copies of only ldkc, cu, ldev and operation for each `m_lstPre` entry. It is filled
     * once in `initInstance`, before any edit can touch the operations.
     */
    private ArrayList m_lstPreBck;			/* プリセットテーブルのバックアップ           */
    private RJHur1JNLEdtForDialog jnlEdtForDlg;

    /** ジャーナルVolume編集用カラム数 */
    private int m_hurJnlVolEditClmNum = 6;

     /** ジャーナルVolume編集データの設定位置を保持するための配列 */
     private int[] m_hurJnlVolEditClmArray = ARRAY_JNLVOLLIST_RAID;

    /**
    *<P>機能    : コンストラクタ</P>
    */
    public RJHurEdtJnlVolDialog( RJHurChildPanelJNL mainPanel, RJHurDataControl hurDC, boolean isPreset, RJHur1JNLEdtForDialog jnl1JNLVol )
    {
        // The column count and position table are switched right after the superclass constructor.
        // This must happen before `initInstance` queues `displayData`, which reads them.
        super(mainPanel , hurDC );
        if(hurDC.getCommonDC().isHM()) {
            m_hurJnlVolEditClmNum = 5;
            m_hurJnlVolEditClmArray = ARRAY_JNLVOLLIST_HM;
        }
        // Any exception during setup is only printed, so the dialog can still be constructed with
        // its lists left partly unset.
        try {
            super.setPresetFlg( isPreset );
            super.setClosedBtn(false);
            super.setData(new ArrayList());
            initInstance( jnl1JNLVol );
            pack();
        } catch ( Exception ex ) {
            ex.printStackTrace();
        }
    }

    /**
     *<P>機能    : ダイアログのタイトルを取得する。</P>
     */
    protected String getDialogTitle() {
        return RJComDef.DlgTitle;
    }

    /**
     *<P>機能    : ダイアログのメイン画面のパネルを取得する</P>
     */
    protected RJHurBaseDialogPanel getBasePanel() {
            // Builds the dialog's main panel from the free-volume CU list of the owning journal
            // child panel. If the cast or construction fails, the error is logged to the panel log
            // and stdout and null is returned.
            RJHurAbsChildPanel mainPanel = this.getOriginChildPanel();
        try {
            RJHurChildPanelJNL mainPnl = ( RJHurChildPanelJNL )mainPanel;
            return new RJHurEdtJnlVolPanel( this, mainPnl.getCUListOfFreeVOL() );

        } catch(Exception e) {
            mainPanel.putLog( m_hurDC.getPPString(), "getBasePanel()", "Exception!!", 0 );
            System.out.println( m_hurDC.getPPString() + ", getBasePanel(), Exception!!" );
            e.printStackTrace();
        }
        return null;
    }

    /**
    *<P>機能    : このダイアログに必要な数々のプロパティを初期化します。</P>
    */
    private void initInstance( RJHur1JNLEdtForDialog jnl1JNLVol ) throws Exception {

        // Group ID, journal list and preset list come straight from the editing structure. The
        // free, pending and backup lists start empty and are filled later by `getFreeVols`,
        // `updatePreset` and `createPresetBackup`.
        m_iJnlGrpId = jnl1JNLVol.jnlGrp;
        m_lstJnl    = jnl1JNLVol.jnlVol;
        m_lstPre    = jnl1JNLVol.presetVol;

        m_lstFree   = new ArrayList();
        m_lstNewPre = new ArrayList();
        m_lstPreBck = new ArrayList();

        jnlEdtForDlg = jnl1JNLVol;

        // The backup has to be taken here, while `m_lstPre` still holds the operations it had when
        // the dialog opened.
        createPresetBackup();

        /**
         * invokeLaterにより、コンストラクタが実行完了したタイミングで
         *  m_pnlBase ( RJHurEdtJnlVolPanel ) のdisplayData処理が実行されるようにする。
         */
        SwingUtilities.invokeLater(new Runnable() {
            public void run() {
                ((RJHurEdtJnlVolPanel)m_pnlBase).displayData();
            }
        });
    }

//#####################################################################################################################
//  変　更　処　理
//#####################################################################################################################
    /**
    *<P>機能    : ジャーナルボリューム編集画面に適したデータの設定を行う。</P>
    */
    public RJRCCellDatExt[][] getJnlVolList()
    {
        // Row count is the existing journal volumes plus the presets of this group marked for
        // adding. For example, 3 existing volumes and 2 added presets give 5 rows, with the added
        // ones in rows 3 and 4.
        ArrayList lstAddDstVol = new ArrayList();
        int nJnlVolCount = m_lstJnl.size();
        int nAddedCount  = getAddedVol( lstAddDstVol );

        // Every row is allocated with the full column count. Columns not written below, such as
        // position 3 when it maps to -1, stay null.
        RJRCCellDatExt[][] adJnlData = new RJRCCellDatExt[nJnlVolCount + nAddedCount][ getHurJnlVolEditClmNum() ];

        // 最初から存在するジャーナルボリューム
        for( int i = 0; i < nJnlVolCount; i++ ) {

            RJHur1JNLVolForDialog jnl1DlgVol = (RJHur1JNLVolForDialog)m_lstJnl.get(i);

            // プリセットされているか
            String             nLibCap     = "";
            int nPresetFlg  = 0x00;
            // An existing volume found in the preset table is shown with the delete label and
            // preset flag 0x01. Its flags become 0x11 for text cells and 0x21 for the size cell,
            // versus 0x10 and 0x20 otherwise.
            if( -1 != findVolInPreset( m_lstPre, jnl1DlgVol.ldkc, jnl1DlgVol.cu, jnl1DlgVol.ldev )) {
                nLibCap    = RJHurGuide.text("JNLED_Delete");
                nPresetFlg = 0x01;
            }

            // データの設定
            RJHurDlgUty.setJnlVolToCellDatOfPg        (adJnlData, i, jnl1DlgVol, 0x00, 0x10|nPresetFlg );
            RJHurDlgUty.setJnlVolToCellDatOfCuLdev    (adJnlData, i, jnl1DlgVol, 0x00, 0x10|nPresetFlg );
            RJHurDlgUty.setJnlVolToCellDatOfSize      (adJnlData, i, jnl1DlgVol, 0x00, 0x20|nPresetFlg, whichPP() );

            // The emulation cell is written only when position 3 maps to a real column; positions
            // 4 and 5 below are written unconditionally.
            if( 0 <= getHurJnlVolEditClmPosition(3) )
            adJnlData[i][getHurJnlVolEditClmPosition(3)] = new RJRCCellDatExt( jnl1DlgVol.emulation,      0x00, 0x10|nPresetFlg );

            {
            String nClprName = this.getOriginChildPanel().getFormattedCLPRName(jnl1DlgVol.clpr);
            // The CLPR cell shows the formatted name but also carries the raw CLPR number as its
            // data, which `createPreset` reads back.
            adJnlData[i][getHurJnlVolEditClmPosition(4)]      = new RJRCCellDatExt( nClprName,  0x00, 0x10|nPresetFlg );
            adJnlData[i][getHurJnlVolEditClmPosition(4)].setData( jnl1DlgVol.clpr );
            }

            // The operation cell's data is the journal group ID, so an existing-volume row always
            // carries this dialog's group.
            adJnlData[i][getHurJnlVolEditClmPosition(5)]     = new RJRCCellDatExt( nLibCap,                0x00, 0x10|nPresetFlg );
            adJnlData[i][getHurJnlVolEditClmPosition(5)].setData(m_iJnlGrpId);
        }

        // 追加されたプリセットテーブルを設定
        setEditedPresetToCellDat( adJnlData, lstAddDstVol, nJnlVolCount );

        return adJnlData;
    }

	/**
	*<P>機能    : 空きボリューム編集画面に適したデータの設定を行う。
	*             PG版。
	*             空きボリューム リスト と 削除されたボリューム リスト を見て、
	*             削除された(or 追加されてから更に削除した)ボリュームも表示する。</P>
	*/
    public RJRCCellDatExt[][] getFreeVolList( int iFb4, int iPg )
    {
        // Collects the free volumes whose fb4 and pg match the arguments, then the matching
        // deleted volumes. Deleted volumes reappear in the free table so they can be re-added.
        ArrayList lstDelDstVol = new ArrayList();
        ArrayList lstFreeVol   = new ArrayList();
        int nFreeVolCount = getFreeVolOf( lstFreeVol,   iFb4, iPg );			/* 空きボリューム総数       */
        int nDeledCount   = getDeletedVol( lstDelDstVol, iFb4, iPg );				/* 削除されたボリューム総数 */

        // 空きボリューム(PG)ぶんの配列をつくる
        RJRCCellDatExt[][] adFreeData = new RJRCCellDatExt[nFreeVolCount + nDeledCount][ getHurJnlVolEditClmNum() ];

        // 空きボリューム(まだ移動していない)
        setOrgFreeVolToCellDat( adFreeData, lstFreeVol, 0x00 );

        // 削除されたプリセットテーブルを設定
        setEditedPresetToCellDat( adFreeData, lstDelDstVol, nFreeVolCount );

        return adFreeData;
    }

    /**
    *<P>機能    : 空きボリューム編集画面に適したデータの設定を行う。
    *             CU版
    */
    public RJRCCellDatExt[][] getFreeVolList( int iCU )
    {
        // Same layout as the PG overload, but free and deleted volumes are selected by CU plus the
        // ldkc taken from bits 16–23 of the journal group ID.
        ArrayList lstDelDstVol = new ArrayList();
        ArrayList lstFreeVol   = new ArrayList();
        int nFreeVolCount = getFreeVolOf( lstFreeVol,   iCU );			/* 空きボリューム総数       */
        int nDeledCount   = getDeletedVol( lstDelDstVol, iCU );			/* 削除されたボリューム総数 */

        // 空きボリューム(CU)ぶんの配列をつくる
        RJRCCellDatExt[][] adFreeData = new RJRCCellDatExt[nFreeVolCount + nDeledCount][ getHurJnlVolEditClmNum() ];

        // 空きボリューム(まだ移動していない)
        setOrgFreeVolToCellDat( adFreeData, lstFreeVol, 0x00 );

        // 削除されたプリセットテーブルを設定
        setEditedPresetToCellDat( adFreeData, lstDelDstVol, nFreeVolCount );

        return adFreeData;
    }

    /**
    *<P>機能    : 空きボリュームリストにあるデータを設定する。</P>
    */
    private void setOrgFreeVolToCellDat( RJRCCellDatExt[][] adFreeData, ArrayList lstFreeVol, int iOffSet )
    {
        // Any exception while writing the rows is caught and dropped. Rows not yet written stay
        // null, and the caller still gets the partly filled array.
        try {
            int nCount = lstFreeVol.size();

            for( int i = 0; i < nCount; i++ ) {

                RJHur1JNLVolForDialog     dlgVol = (RJHur1JNLVolForDialog)lstFreeVol.get(i);
                String            nLibCap     = "";
                int nPresetFlg  = 0x00;
                int nOpenFlg    = -1;

                // The XOR marks a free volume as being added only when it appears in exactly one
                // of the original presets and the pending list. For example, a volume in neither
                // list (true ^ true) stays unmarked, and one only in the pending list (true ^
                // false) is marked. A volume in both lists is also true ^ true, because toggling
                // it twice cancels out.
                if( (-1 == findVolInPreset( m_lstPre,    dlgVol.ldkc, dlgVol.cu, dlgVol.ldev ))
                 ^  (-1 == findVolInPreset( m_lstNewPre, dlgVol.ldkc, dlgVol.cu, dlgVol.ldev )) ) {

                    // A marked free row carries this dialog's group ID as data. An unmarked row
                    // carries -1, so the value tells whether the volume is tied to the group.
                    nLibCap    = RJHurGuide.text("JNLED_Add");
                    nPresetFlg = 0x01;
                    nOpenFlg   = m_iJnlGrpId;
                }

                RJHurDlgUty.setJnlVolToCellDatOfPg        (adFreeData, iOffSet + i, dlgVol, 0x00, 0x10|nPresetFlg );
                RJHurDlgUty.setJnlVolToCellDatOfCuLdev    (adFreeData, iOffSet + i, dlgVol, 0x00, 0x10|nPresetFlg );
                RJHurDlgUty.setJnlVolToCellDatOfSize      (adFreeData, iOffSet + i, dlgVol, 0x00, 0x20|nPresetFlg, whichPP() );

                if( 0 <= getHurJnlVolEditClmPosition(3) )
                adFreeData[iOffSet + i][getHurJnlVolEditClmPosition(3)] = new RJRCCellDatExt( dlgVol.emulation,          0x00, 0x10|nPresetFlg );

                {
                String nClprName = this.getOriginChildPanel().getFormattedCLPRName(dlgVol.clpr);
                adFreeData[iOffSet + i][getHurJnlVolEditClmPosition(4)] = new RJRCCellDatExt( nClprName,     0x00, 0x10|nPresetFlg );
                adFreeData[iOffSet + i][getHurJnlVolEditClmPosition(4)].setData( dlgVol.clpr );
                }
                adFreeData[iOffSet + i][getHurJnlVolEditClmPosition(5)]     = new RJRCCellDatExt( nLibCap,                    0x00, 0x10|nPresetFlg );
                adFreeData[iOffSet + i][getHurJnlVolEditClmPosition(5)].setData(nOpenFlg);
            }
        } catch( Exception ex ) {
            RJRCCellDatExt[][] addJnlData = new RJRCCellDatExt[ 0 ][ 0 ];
        }
    }

    /**
    *<P>機能    : 編集されたプリセットテーブルにあるデータを設定する。</P>
    */
    private void setEditedPresetToCellDat( RJRCCellDatExt[][] adEdtData, ArrayList lstAddDstVol, int iOffSet )
    {
        try {
            // Every row written here is a preset, so the preset flag is always on. The operation
            // cell shows the preset's own operation text rather than a fixed label.
            int nCount = lstAddDstVol.size();

            for( int i = 0; i < nCount; i++ ) {

                int nPresetFlg      = 0x01;	// PRESET FLAG ON
                RJHurPresetEditJNLVolData presetVolData = (RJHurPresetEditJNLVolData)lstAddDstVol.get(i);

                // データの設定
                RJHurDlgUty.setPresetToCellDatOfPg        (adEdtData, iOffSet + i, presetVolData, 0x00, 0x10|nPresetFlg );
                RJHurDlgUty.setPresetToCellDatOfCuLdev    (adEdtData, iOffSet + i, presetVolData, 0x00, 0x10|nPresetFlg );
                RJHurDlgUty.setPresetToCellDatOfSize      (adEdtData, iOffSet + i, presetVolData, 0x00, 0x20|nPresetFlg, whichPP() );

                if( 0 <= getHurJnlVolEditClmPosition(3) )
                adEdtData[iOffSet + i][getHurJnlVolEditClmPosition(3)] = new RJRCCellDatExt( presetVolData.emulation,     0x00, 0x10|nPresetFlg );

                {
                String nClprName = this.getOriginChildPanel().getFormattedCLPRName(presetVolData.clpr);
                adEdtData[iOffSet + i][getHurJnlVolEditClmPosition(4)]      = new RJRCCellDatExt( nClprName,             0x00, 0x10|nPresetFlg );
                adEdtData[iOffSet + i][getHurJnlVolEditClmPosition(4)].setData( presetVolData.clpr );
                }

                // The displayed label is just the preset's operation string, which is either the
                // add or the delete guide text as the other methods set it.
                String nLibCapStr   = "";
                String nOperation   = presetVolData.operation;
                                        nLibCapStr   = nOperation;

                // Unlike the free-volume rows, the data here is the preset's own `jnlGrp`, which
                // may differ from `m_iJnlGrpId` for presets copied from another group.
                adEdtData[iOffSet + i][getHurJnlVolEditClmPosition(5)]     = new RJRCCellDatExt( nLibCapStr,                 0x00, 0x10|nPresetFlg );
                adEdtData[iOffSet + i][getHurJnlVolEditClmPosition(5)].setData(presetVolData.jnlGrp);
            }
        } catch( Exception ex ) {
            RJRCCellDatExt[][] addJnlData = new RJRCCellDatExt[ 0 ][ 0 ];
        }
    }

    /**
    *<P>機能    : 新たにセットされたプリセットテーブルを予定セルリストにセットする。</P>
    */
    public void updatePreset( RJHurPresetEditJNLVolData presetVol )
    {
        RJHurPresetEditJNLVolData newPresetVol;

        // Toggle logic. If the volume is not yet pending, it is appended; if it is already
        // pending, it is removed. Either way, a matching original preset in `m_lstPre` gets its
        // operation overwritten with the one passed in.
        int newVolIndex = findVolInPreset( m_lstNewPre, presetVol.ldkc, presetVol.cu, presetVol.ldev );

        if( -1 == newVolIndex ) {
            newPresetVol = null;

             // 予定セルリストにない場合
            int orgVolIndex = this.findVolInPreset( m_lstPre, presetVol.ldkc, presetVol.cu, presetVol.ldev );

            // A volume with no original preset is stored as the passed object itself. One with an
            // original stores the original entry, so the pending list and `m_lstPre` then share
            // that object.
            if( -1 == orgVolIndex ) {
                newPresetVol = presetVol;
            } else {
                newPresetVol = (RJHurPresetEditJNLVolData)m_lstPre.get(orgVolIndex);
                newPresetVol.operation = presetVol.operation;
            }
            String orgKey = toParamGuideKey( newPresetVol.operation );
            m_lstNewPre.add( m_lstNewPre.size(), newPresetVol );

        } else {
            // Removing by index is valid here because `newVolIndex` was just found in the same
            // list and nothing changed it in between.
            m_lstNewPre.remove( newVolIndex );

            int orgVolIndex  = this.findVolInPreset( m_lstPre, presetVol.ldkc, presetVol.cu, presetVol.ldev );
            if( -1 != orgVolIndex ) {
                newPresetVol = (RJHurPresetEditJNLVolData)m_lstPre.get(orgVolIndex);
                newPresetVol.operation = presetVol.operation;
            }
        }
    }

    /**
    *<P>機能    : 確定時は予定セルリストをデータに設定し、取消時はプリセットテーブルを元に戻す。</P>
    */
    public void updateData( boolean isSuc )
    {
        // `isSuc` true means the dialog was confirmed; false takes the cancel path that restores
        // preset operations from the backup.
        if( isSuc ) {
            // `m_lstData` now refers to the same list object as `m_lstNewPre`, not a copy.
            m_lstData = m_lstNewPre;

            /**
             * 同ジャーナルグループのプリセットに、パネルで設定された値をまとめて設定する。
             */
            ArrayList lstBlockDst = null;

            try {
                lstBlockDst = m_lstData;
                Iterator lstBlockItr = lstBlockDst.iterator();

                // The panel's timer kind, 2DC cascade flag, owner PK and 3DC setting are stamped
                // onto every pending preset, so all edits in one confirm share the same
                // group-level settings.
                while(lstBlockItr.hasNext()) {
                    RJHurPresetEditJNLVolData presetVO = (RJHurPresetEditJNLVolData)lstBlockItr.next();
                    presetVO.timerType   = ((RJHurEdtJnlVolPanel) m_pnlBase).getTimerKind();
                    presetVO.b2DCCascade = ((RJHurEdtJnlVolPanel) m_pnlBase).get2DCCascade();
                    presetVO.iJnlgOwnerPK = ((RJHurEdtJnlVolPanel) m_pnlBase).getJNLGOwnerPK();
                    presetVO.set3DC        ( ((RJHurEdtJnlVolPanel) m_pnlBase).get3DC())           ;
                }

                /**
                 * 既存プリセットのデータを更新
                 */
                RJHurChildPanelJNL chldPnlJNL = (RJHurChildPanelJNL) getOriginChildPanel();
                // The same panel settings are also pushed into every existing real preset of this
                // journal group, keeping the whole group consistent. Presets of other groups are
                // left unchanged.
                ArrayList exstPresetList = chldPnlJNL.presetClassObj.getPresetREAL();
                Iterator exstPresetItr = exstPresetList.iterator();
                while(exstPresetItr.hasNext()) {
                    RJHurPresetEditJNLVolData presetVO = (RJHurPresetEditJNLVolData)exstPresetItr.next();

                    if(presetVO.jnlGrp == jnlEdtForDlg.jnlGrp){
                        presetVO.timerType   = ((RJHurEdtJnlVolPanel) m_pnlBase).getTimerKind();
                        presetVO.b2DCCascade = ((RJHurEdtJnlVolPanel) m_pnlBase).get2DCCascade();
                        presetVO.iJnlgOwnerPK = ((RJHurEdtJnlVolPanel) m_pnlBase).getJNLGOwnerPK();
                        presetVO.set3DC        ( ((RJHurEdtJnlVolPanel) m_pnlBase).get3DC())           ;
                    }
                }
            }catch (Exception e) {
                e.printStackTrace();
            }
        } else {
            // Cancel only rewrites operation strings in `m_lstPre`. The pending list is left as it
            // is.
            cancelPreset();
        }
    }

    /**
    *<P>機能    : ジャーナルボリュームグループIDを取得します。</P>
    */
    public int getJnlGrpId() {
        return m_iJnlGrpId;
    }


//#####################################################################################################################
//  探　索　処　理
//#####################################################################################################################
    /**
    *<P>機能    : プリセットテーブルからボリューム情報を抜き出す。</P>
    */
    private int findVolInPreset( ArrayList lstPreVol, int iLdkc, int iCu, int iLdev )
    {
        // A linear scan that returns the index of the first preset matching ldkc, cu and ldev, or
        // -1. Any operation counts, so both add and delete presets match.
        int nCount = lstPreVol.size();
        for( int i = 0; i < nCount; i++ ) {
            RJHurPresetEditJNLVolData presetVol = (RJHurPresetEditJNLVolData)lstPreVol.get(i);
            if(    iLdkc == presetVol.ldkc
                && iCu   == presetVol.cu
                && iLdev == presetVol.ldev ) {
                return i;
            }
        }
        return -1;
    }

    /**
    *<P>機能    : プリセットテーブルから追加されたボリュームを抜き出す。</P>
    */
    private int getAddedVol( ArrayList lstAddDstVol )
    {
        // Appends, in list order, each original preset that belongs to this group and whose
        // operation equals the add guide text, and returns how many were appended.
        int nCount     = m_lstPre.size();
        int nAddedVol      = 0;

        for( int i = 0; i < nCount; i++ ) {
            RJHurPresetEditJNLVolData presetVol = (RJHurPresetEditJNLVolData)m_lstPre.get(i);
            // ジャーナルグループが同じで、プリセットが追加に変更された場合
            if(      presetVol.jnlGrp == m_iJnlGrpId
                && presetVol.operation.equals(RJHurGuide.text("JNLED_Add"))) {
                lstAddDstVol.add( nAddedVol, presetVol );
                nAddedVol++;
            }
        }

        return nAddedVol;
    }

    /**
    *<P>機能    : プリセットテーブルから削除されたボリュームを抜き出す。</P>
    */
    private int getDeletedVol( ArrayList lstDelDstVol, int iFb4, int iPg )
    {
        int nDeleted   = 0;
        int nCount     = m_lstPre.size();

        // プリセットテーブルから削除されたボリュームを抜き出す。
        for( int i = 0; i < nCount; i++ ) {
            RJHurPresetEditJNLVolData presetVol = (RJHurPresetEditJNLVolData)m_lstPre.get(i);
            // An original delete preset for this fb4/pg counts only while it is not pending. Once
            // toggled into `m_lstNewPre`, it is counted by the second loop instead, if its
            // operation there is still delete.
            if(      presetVol.fb4  == iFb4
                && presetVol.pg   == iPg
                && presetVol.operation.equals(RJHurGuide.text("JNLED_Delete"))
                && ( -1 == findVolInPreset( m_lstNewPre, presetVol.ldkc, presetVol.cu, presetVol.ldev )) ) {
                lstDelDstVol.add( nDeleted, presetVol );
                nDeleted++;
            }
        }

        // 空きボリューム(PG)内の 新しい予定セルにあったボリュームのうち、
                             //         プリセットテーブルで編集区分が「削除」状態のもの
        nCount = m_lstNewPre.size();
        for( int i = 0; i < nCount; i++ ) {
            RJHurPresetEditJNLVolData presetVol = (RJHurPresetEditJNLVolData)m_lstNewPre.get(i);
            if(      presetVol.fb4  == iFb4
                && presetVol.pg   == iPg
                && presetVol.operation.equals(RJHurGuide.text("JNLED_Delete"))) {
                lstDelDstVol.add( nDeleted, presetVol );
                nDeleted++;
            }
        }

        return nDeleted;
    }

    /**
    *<P>機能    : プリセットテーブルから削除されたボリュームを抜き出す。</P>
    */
    private int getDeletedVol( ArrayList lstDelDstVol, int iCU )
    {
        int nDeleted = 0;
        int nCount   = m_lstPre.size();

        // プリセットテーブルから削除されたボリュームを抜き出す。
        for( int i = 0; i < nCount; i++ ) {
            RJHurPresetEditJNLVolData presetVol = (RJHurPresetEditJNLVolData)m_lstPre.get(i);
            // The ldkc comparison uses bits 16–23 of the group ID. For example, an ID of
            // 0x00030005 gives ldkc 3, so only CU rows under ldkc 3 qualify.
            if(      presetVol.cu   == iCU
                && presetVol.ldkc == ((m_iJnlGrpId& 0x00ff0000)>>>16)
                && presetVol.operation.equals(RJHurGuide.text("JNLED_Delete"))
                && ( -1 == findVolInPreset( m_lstNewPre, presetVol.ldkc, presetVol.cu, presetVol.ldev ))) {
                lstDelDstVol.add( nDeleted, presetVol );
                nDeleted++;
            }
        }

        // 空きボリューム(CU)内の 新しい予定セルにあったボリュームのうち、
                             //         プリセットテーブルで編集区分が「削除」状態のもの
        nCount = m_lstNewPre.size();
        for( int i = 0; i < nCount; i++ ) {
            RJHurPresetEditJNLVolData presetVol = (RJHurPresetEditJNLVolData)m_lstNewPre.get(i);
            if(      presetVol.cu   == iCU
                && presetVol.ldkc == ( ( m_iJnlGrpId&0x00ff0000)>>>16 )			/* ジャーナルグループIDから抜き出す */
                && presetVol.operation.equals(RJHurGuide.text("JNLED_Delete"))) {
                lstDelDstVol.add( nDeleted, presetVol );
                nDeleted++;
            }
        }

        return nDeleted;
    }

    /**
     * 空きボリュームを取得するメソッド(PG)。ダイアログを実行させる前にこのメソッドを実行
     */
     public void getFreeVols( int iFb4, int iPg ) throws Exception
     {
    	  ArrayList lstTmpFreeVol = null;
    	  try {
			  // Requests the free volumes under this group's ldkc and the given fb4/pg from the
			  // data control. On failure the free list is reset to empty and the exception is
			  // rethrown, so callers see an empty but non-null list.
			  lstTmpFreeVol = m_hurDC.getFreeVolList( this.getOriginChildPanel(), this, ((m_iJnlGrpId & 0x00ff0000)>>>16), iFb4, iPg );
		} catch (Exception e) {
			e.printStackTrace();
			m_lstFree = new ArrayList();
			throw e;
		}
    	  // Converting only after the request succeeds means a failed request never leaves a
    	  // half-converted list.
    	  exchangeFreeVolList(lstTmpFreeVol);
     }
	
     /**
     *<P>機能    : 空きボリュームを取得するメソッド(CU)。</P>
     *             ダイアログを実行させる前にこのメソッドを実行
     */
	public void getFreeVols( int iCU ) throws Exception 
	{
		ArrayList lstTmpFreeVol = null;
		try {
			lstTmpFreeVol = m_hurDC.getFreeVolList(this.getOriginChildPanel(), this, ((m_iJnlGrpId & 0x00ff0000)>>>16), iCU);
		} catch (Exception e){
			e.printStackTrace();
			m_lstFree = new ArrayList();
			throw e;
		}
		exchangeFreeVolList(lstTmpFreeVol);
	}

    /**
     * 空きボリュームリストを格納 (1JNL編集ダイアログ)
     */
    private void exchangeFreeVolList( ArrayList lstTmpFreeVol ){
    	// The free list is replaced, not appended to, so calling `getFreeVols` again discards the
    	// previous results.
    	m_lstFree = new ArrayList();

    	/**
		 * 1JNL編集ダイアログでは空きVOL情報フォーマットが違うので細工する
		 * RJiLDEVInfoDetail3　→ RJHur1JNLVolForDialog  に変換
		 */
		for( int i=0; i<lstTmpFreeVol.size(); i++ ){

			/* 空きボリューム(LDEV情報:LDEVINFO) */
		    RJiLDEVInfoDetail3 freeVol = (RJiLDEVInfoDetail3 )lstTmpFreeVol.get(i);
		    // Each raw LDEV record is wrapped in the dialog's volume type, using the current
		    // `whichPP()` value and the common data control. The index positions match the source
		    // list.
		    RJHur1JNLVolForDialog convFreeVol = new RJHur1JNLVolForDialog(freeVol, this.whichPP(), m_hurDC.getCommonDC() );			/* 空きボリューム(JNL編集ダイアログ用に合わせる) */
		    m_lstFree.add( i, convFreeVol );
		}
    }


    /**
    *<P>機能    : 空きボリュームリストから指定PGのボリュームを抜き出す。</P>
    */
    private int getFreeVolOf( ArrayList lstFreeVol, int iFb4, int iPg )
    {
        int     nFreeVolCount   = 0;	// 空きボリューム数
        int     nCount          = m_lstFree.size();

        // Filters the already loaded free list; nothing is fetched here, so `getFreeVols` must
        // have run first.
        for( int i = 0; i < nCount; i++ ) {
            RJHur1JNLVolForDialog freeVol = (RJHur1JNLVolForDialog)m_lstFree.get(i);
            if(      freeVol.fb4 == iFb4
                && freeVol.pg  == iPg ) {
                lstFreeVol.add( nFreeVolCount, freeVol );
                nFreeVolCount++;
            }
        }

        return nFreeVolCount;
    }

    /**
    *<P>機能    : 空きボリュームリストから指定CUのボリュームを抜き出す。</P>
    */
    private int getFreeVolOf( ArrayList lstFreeVol, int iCU )
    {
        int nFreeVolCount = 0;
        int nCount        = m_lstFree.size();

        for( int i = 0; i < nCount; i++ ) {
            RJHur1JNLVolForDialog freeVol = (RJHur1JNLVolForDialog)m_lstFree.get(i);
            // CU alone is not enough to select a volume; ldkc from the group ID must match too.
            if(      freeVol.cu   == iCU
                && freeVol.ldkc == ((m_iJnlGrpId& 0x00ff0000)>>>16)  /* ジャーナルグループIDから抽出 */
             ) {
                lstFreeVol.add( nFreeVolCount, freeVol );
                nFreeVolCount++;
            }
        }

        return nFreeVolCount;
    }

//#####################################################################################################################
//  作　成　処　理
//#####################################################################################################################
    /**
    *<P>機能    : 指定されたボリューム番号からプリセットデータを作成する。</P>
    */
    public RJHurPresetEditJNLVolData createPreset( RJRCCellDatExt[][] rucecDatas )
    {
        int iPvol    = -1;
        // Decodes the volume identity from the data of cell [0][1]. ldkc is bits 16–23, and cu and
        // ldev are taken by the utility helpers. Only the first row of the argument is read.
        int nLdkc    = (rucecDatas[0][1].getData()&0x00ff0000) >>>16;
        int nCu      = RJHurDlgUty.getCellDataToCu  ( rucecDatas[0][1].getData() );
        int nLdev    = RJHurDlgUty.getCellDataToLdev( rucecDatas[0][1].getData() );
        // The CLPR number comes from the data stored in the position-4 cell, which the row
        // builders set to the raw CLPR value.
        int nClpr    = RJHurDlgUty.getCellDataToLdev( rucecDatas[0][getHurJnlVolEditClmPosition(4)].getData() );

        RJHurPresetEditJNLVolData presetVol;

        // ====ここからボリュームの属性を検索====
        // ジャーナルボリュームリストにあるか？
        if( (iPvol = this.findVol( m_lstJnl, nLdkc, nCu, nLdev )) != -1 ) {
            presetVol = this.createPresetFrom( m_lstJnl,  iPvol );
            return presetVol;
        }

        // 空きボリュームリストにあるか？
        if( (iPvol = this.findVol( m_lstFree, nLdkc, nCu, nLdev )) != -1 ) {
            presetVol = this.createPresetFrom( m_lstFree, iPvol );
            return presetVol;
        }

        // プリセットテーブルにあるか?
        if( (iPvol = this.findVolInPreset( m_lstPre,  nLdkc, nCu, nLdev )) != -1 ) {
            presetVol = this.createPresetFromPresetOf( m_lstPre,  iPvol, nClpr );
            return presetVol;
        }

        // 新しいプリセットテーブルにあるか?
        if( (iPvol = this.findVolInPreset( m_lstNewPre, nLdkc, nCu, nLdev )) != -1 ) {
            presetVol = this.createPresetFromPresetOf( m_lstNewPre, iPvol, nClpr );
            return presetVol;
        }

        // Null means the volume is in none of the four lists; callers must handle that.
        return null;
    }

    /**
    *<P>機能    : 指定のリストからボリューム番号が一致するボリュームを見つけ出す。</P>
    *<P>戻り値  : 無:-1 有:リストの添字(i)</P>
    */
    private int findVol( ArrayList lstLdev, int iLdkc, int iCu, int iLdev )
    {
        RJHur1JNLVolForDialog jnl1Vol;
        for( int i = 0; i < lstLdev.size(); i++ ) {
            jnl1Vol = (RJHur1JNLVolForDialog)lstLdev.get(i);
            if(   (iLdkc == jnl1Vol.ldkc)
                &&(iCu   == jnl1Vol.cu  )
                &&(iLdev == jnl1Vol.ldev) ) {
                return i;
            }
        }
        return -1;
    }

    /**
    *<P>機能    : ジャーナルVOLLISTからプリセットデータを作成する。</P>
    */
    private RJHurPresetEditJNLVolData createPresetFrom( ArrayList lstSrcVol, int iPvol )
    {
        // Builds a fresh preset from a volume record and always assigns it to this dialog's group
        // and volume type. The operation is not set here.
        RJHurPresetEditJNLVolData srcPresetData = new RJHurPresetEditJNLVolData( jnlEdtForDlg.rmi1JNLG, this.getOriginChildPanel() );
        RJHur1JNLVolForDialog srcJNLData  = (RJHur1JNLVolForDialog)lstSrcVol.get( iPvol );

        srcPresetData.jnlGrp              = m_iJnlGrpId;
        srcPresetData.volType             = m_hurDC.getPPKind();
        srcPresetData.external            = srcJNLData.external;
        srcPresetData.fb4                 = srcJNLData.fb4;
        srcPresetData.pg                  = srcJNLData.pg;
        srcPresetData.ldkc                = srcJNLData.ldkc;
        srcPresetData.cu                  = srcJNLData.cu;
        srcPresetData.ldev                = srcJNLData.ldev;
        srcPresetData.size                = srcJNLData.size;
        srcPresetData.cylinder            = srcJNLData.cylinder;
        srcPresetData.emulation           = new String(srcJNLData.emulation);
        srcPresetData.clpr                = srcJNLData.clpr;
        srcPresetData.emuFlag             = srcJNLData.emuFlag;

        return srcPresetData;
    }

    /**
    *<P>機能    : プリセットテーブルからプリセットデータを作成する。</P>
    */
    private RJHurPresetEditJNLVolData createPresetFromPresetOf( ArrayList lstSrcVol, int iPvol, int iClpr )
    {
        // Copies a preset's attributes, keeping its original `jnlGrp`. The CLPR is taken from the
        // table cell instead of the source, so a CLPR shown in the table is what the new preset
        // gets.
        RJHurPresetEditJNLVolData srcPresetData = new RJHurPresetEditJNLVolData( jnlEdtForDlg.rmi1JNLG, this.getOriginChildPanel() );
        RJHurPresetEditJNLVolData srcVolData    = (RJHurPresetEditJNLVolData)lstSrcVol.get( iPvol );

        srcPresetData.jnlGrp              = srcVolData.jnlGrp;
        srcPresetData.external            = srcVolData.external;
        srcPresetData.fb4                 = srcVolData.fb4;
        srcPresetData.pg                  = srcVolData.pg;
        srcPresetData.ldkc                = srcVolData.ldkc;
        srcPresetData.cu                  = srcVolData.cu;
        srcPresetData.ldev                = srcVolData.ldev;
        srcPresetData.size                = srcVolData.size;
        srcPresetData.cylinder            = srcVolData.cylinder;
        srcPresetData.emulation           = new String(srcVolData.emulation);
        srcPresetData.clpr                = iClpr;
        srcPresetData.emuFlag             = srcVolData.emuFlag;

        return srcPresetData;
    }



//#####################################################################################################################
//  判　断　メ　ッ　セ　ー　ジ　処　理
//#####################################################################################################################

    /**
    *<P>機能    : ジャーナルボリューム編集ボタンのラベル文字列からBase情報へのキーを検索する。</P>
    */
    private String toParamGuideKey( String label )
    {
        // Every branch leaves the result empty, so the method returns "" for any label.
        String strParamKey = "";
        if(      label.equals(RJHurGuide.text("JNLED_Add"   ))) {
        } else if( label.equals(RJHurGuide.text("JNLED_Delete"))) {
        } else {

        }
        return strParamKey;
    }

    /**
     *<P>機能    : プリセットテーブルのバックアップを作成します。</P>
     */
    private void createPresetBackup() {
        RJHurPresetEditJNLVolData orgPresetData;
        RJHurPresetEditJNLVolData bckPresetData;
        // The backup keeps only the identity triple and a separate copy of the operation string.
        // That is all `cancelPreset` needs to match and restore entries.
        for( int i = 0; i < m_lstPre.size(); i++ ) {
            orgPresetData = (RJHurPresetEditJNLVolData)m_lstPre.get( i );
            bckPresetData = new RJHurPresetEditJNLVolData( jnlEdtForDlg.rmi1JNLG, this.getOriginChildPanel() );
            bckPresetData.ldkc = orgPresetData.ldkc;
            bckPresetData.cu   = orgPresetData.cu;
            bckPresetData.ldev = orgPresetData.ldev;
            bckPresetData.operation = new String( orgPresetData.operation );
            m_lstPreBck.add( m_lstPreBck.size(), bckPresetData );
        }
    }

    /**
     *<P>機能    : ジャーナルボリューム編集画面で情報が変更された後にキャンセルされた場合、
     *           　RAIDManagerColor側は元の情報を保持しているため、変更されたデータをバックアップの情報へ強制的に戻す。</P>
     *<P>備考    : RAIDManagerColor側のテーブルに変更が加わっていない(確定ボタンが押されていない)ので、
     *           　プリセットテーブルを戻すだけで良い。</P>
     */
    private void cancelPreset() {
        RJHurPresetEditJNLVolData bckPresetData;
        RJHurPresetEditJNLVolData orgPresetData;
        // For each backup entry, the first `m_lstPre` entry with the same ldkc, cu and ldev gets
        // its operation restored. Entries added to `m_lstPre` after construction have no backup
        // and stay unchanged.
        int nBckLoop = m_lstPreBck.size();
        int nOrgLoop = m_lstPre.size();
        for( int i = 0; i < nBckLoop; i++ ) {
            bckPresetData = (RJHurPresetEditJNLVolData)m_lstPreBck.get( i );
            for( int j = 0; j < nOrgLoop; j++ ) {
                orgPresetData = (RJHurPresetEditJNLVolData)m_lstPre.get( j );
                if( (bckPresetData.ldkc == orgPresetData.ldkc) && (bckPresetData.cu   == orgPresetData.cu) && (bckPresetData.ldev == orgPresetData.ldev) ) {
                    orgPresetData.operation = new String( bckPresetData.operation );
                    // Stops at the first match; duplicate triples in `m_lstPre` beyond the first
                    // are not restored.
                    break;
                }
            }
        }
    }

    /**
     *<P>機能    : ウィンドウをクローズさせるイベントを検出して、リスナーにウィンドウをクローズさせることができます。</P>
     *<P>備考    : [閉じるボタン]のように事前定義された閉じる動作は、デフォルトで処理されます。</P>
     */
    protected void processWindowEvent(WindowEvent e) {
        /* WINDOWCLOSINGイベントであれば */
        if (e.getID() == WindowEvent.WINDOW_CLOSING) {
            // Closing with the window's X button undoes preset edits the same way as cancel, then
            // writes a log line.
            if( true ) {
                /* プリセットを再設定 */
                cancelPreset();

                /* ログ出力処理 */
                String logTitle = "JNL DIALOG";
                String logInfo = " Selected [X] Button";
                HURComputlog( logTitle, logInfo );
            }
        }

        /**
         * 本来のアクションを検知させる
         */
        super.processWindowEvent(e);
    }

    /**
     *<P>機能    : プール制御からのボリューム取得データ取得確認(PG)
     */
    public boolean isFreeVolExist( int iFb4, int iPg ) {
    	// Only the first non-empty source is searched: the free list, then original presets, then
    	// pending presets, then journal volumes. For example, if `m_lstPre` is non-empty but has
    	// no match, the result is false even when `m_lstNewPre` has a match.
    	boolean boRet = false;

    	/* 取得した空きボリューム数を取得 */
    	if( m_lstFree.size() > 0 ) {
    		boRet = true;
    	} /* 取得した空きボリューム数が0で、プリセットテーブルの中にiFb4, iPgに属する情報があった場合   */
    	else if( m_lstPre.size() > 0 ) {
    		// A non-empty free list alone already returns true, without any fb4/pg check, because
    		// it was loaded for the requested PG.
    		RJHurPresetEditJNLVolData tmpVolInfo = null;
    		/* プリセットテーブルを検索 */
    		for(int index=0; index<m_lstPre.size(); index++) {
    			tmpVolInfo = (RJHurPresetEditJNLVolData)m_lstPre.get(index);
    			if(iFb4 == tmpVolInfo.fb4 && iPg == tmpVolInfo.pg) {
    				boRet = true;
    				break;
    			}
    		}
    	} /* プリセットテーブルが空で、予定セルリストの中にiFb4, iPgに属する情報があった場合 */
    	else if( m_lstNewPre.size() > 0 ) {
    		RJHurPresetEditJNLVolData tmpVolInfo = null;
    		/* 予定セルリストを検索 */
    		for(int index=0; index<m_lstNewPre.size(); index++) {
    			tmpVolInfo = (RJHurPresetEditJNLVolData)m_lstNewPre.get(index);
    			if(iFb4 == tmpVolInfo.fb4 && iPg == tmpVolInfo.pg) {
    				boRet = true;
    				break;
    			}
    		}
    	} /* 上記がすべて空で、既存のジャーナルボリュームの中にiFb4, iPgに属する情報があった場合 */
    	else if( m_lstJnl.size() > 0 ) {
    		RJHur1JNLVolForDialog tmpVolInfo = null;
    		/* 既存のボリューム情報(PG)を検索 */
    		for(int index=0; index<m_lstJnl.size(); index++) {
    			tmpVolInfo = (RJHur1JNLVolForDialog)m_lstJnl.get(index);
    			if(iFb4 == tmpVolInfo.fb4 && iPg == tmpVolInfo.pg) {
    				boRet = true;
    				break;
    			}
    		}
    	}

    	return boRet;
    }

    /**
     *<P>機能    : プール制御からのボリューム取得データ取得確認(CU)
     */
    public boolean isFreeVolExist( int iCU ) {
    	boolean boRet = false;

    	/* 取得した空きボリューム数を取得 */
    	if(m_lstFree.size() > 0) {
    		boRet = true;
    	} else {
    		/* 所属GKで判定を行う   */
    		/* (iJnlGrpId & 0x00ff0000)>>>16 */
    		int iGK  = ((m_iJnlGrpId& 0x00ff0000)>>>16);

    		/* 取得した空きボリューム数が0で、プリセットテーブルの中にiCU かつ iGKに   */
    	    /* 属する情報があった場合   */
    		if(m_lstPre.size() > 0) {
    			// Same cascade as the PG overload, but a match needs both the CU and the ldkc
    			// taken from bits 16–23 of the group ID.
    			RJHurPresetEditJNLVolData tmpVolInfo = null;
    			/* プリセットテーブルを検索 */
    			for(int index=0; index<m_lstPre.size(); index++) {
    				tmpVolInfo = (RJHurPresetEditJNLVolData)m_lstPre.get(index);
    				if(iCU == tmpVolInfo.cu && iGK == tmpVolInfo.ldkc){
    					boRet = true;
    					break;
    				}
    			}
    		} else {
    			if(m_lstNewPre.size() > 0) {
    	    		RJHurPresetEditJNLVolData tmpVolInfo = null;
    	    		/* 予定セルリストを検索 */
    	    		for(int index=0; index<m_lstNewPre.size(); index++) {
    	    			tmpVolInfo = (RJHurPresetEditJNLVolData)m_lstNewPre.get(index);
    	    			if(iCU == tmpVolInfo.cu && iGK == tmpVolInfo.ldkc){
    	    				boRet = true;
    	    				break;
    	    			}
    	    		}
    			} else {
    				if(m_lstJnl.size() > 0) {
    		    		RJHur1JNLVolForDialog tmpVolInfo = null;
    		    		/* 既存のボリューム情報を検索 */
    		    		for(int index=0; index<m_lstJnl.size(); index++) {
    		    			tmpVolInfo = (RJHur1JNLVolForDialog)m_lstJnl.get(index);
    		    			if(iCU == tmpVolInfo.cu && iGK == tmpVolInfo.ldkc){
    		    				boRet = true;
    		    				break;
    		    			}
    		    		}
    				}
    			}
    		}
    	}
    	return boRet;
    }
    
    /**
     * <p> 選択されたボリュームと既に選択されている CLPR が統一である事のチェックを行う</p>
     */
    public boolean isSameCLPR( int checkParam ) {
    	// Only the first pending preset whose operation is add decides the result. With no such
    	// preset, any CLPR is accepted and the method returns true.
    	boolean boRet = true;
        RJHurPresetEditJNLVolData	addPresetVol;

        for( int i = 0; i < m_lstNewPre.size(); i++ ) {

        	/* 追加分のプリセットを取得 */
            addPresetVol = (RJHurPresetEditJNLVolData)m_lstNewPre.get( i );

            /**
             * 編集区分が追加の最初のプリセットで判定し、以外の場合は次へ進む
             */
            if( addPresetVol.operation.equals( RJHurGuide.text("JNLED_Add") ) ) {
            	// For example, if the first pending add has CLPR 2, checking 2 returns true and
            	// checking 5 returns false, whatever later pending adds hold.
            	if( checkParam != addPresetVol.clpr ) {
            		boRet = false;
            	}
            	break;
            } else {
            	continue;
            }
        }

        return boRet;
    }

    /**
     * <p> 選択されたボリュームと既に選択されている Emulation 種別の統一チェックを行う</p>
     */
    public boolean isSameEmulation( String checkParam ) {
    	// Like `isSameCLPR`, only the first pending add is compared, here by emulation family.
    	// With no pending add, the method returns true.
    	boolean boRet = true;
        RJHurPresetEditJNLVolData	addPresetVol;

        for( int i = 0; i < m_lstNewPre.size(); i++ ) {

        	/* 追加分のプリセットを取得 */
            addPresetVol = (RJHurPresetEditJNLVolData)m_lstNewPre.get( i );

            /**
             * 編集区分が追加の最初のプリセットで判定し、以外の場合は次へ進む
             */
            if( addPresetVol.operation.equals( RJHurGuide.text("JNLED_Add") ) ) {
            	if( !isSameEmulation(checkParam, addPresetVol.emulation) ) {
            		boRet = false;
            	}
            	break;
            } else {
            	continue;
            }
        }

        return boRet;

    }

    /**
     * <p> 引数の Emulation が同系かどうかを判断する。</p>
     * <p> 3380-/6586-/NF80- の場合は MF とみなし、OPEN-* 系の場合は OPEN と判断する </p>
     */
    public boolean isSameEmulation( String checkParamA, String checkParamB ) {
    	// Each argument is sorted into a family: 1 for the three prefixes in the first branch, 2
    	// for "OPEN-", and 0 for anything else. The result is true when the families match.
    	boolean boRet = false;

    	/* Emulationで必要な判定は先頭５桁で足りるので先頭５桁でタイプを判定 */
    	int A = 0;
    	int B = 0;

    	// Both arguments must have at least five characters, or `substring` throws
    	// `StringIndexOutOfBoundsException`.
    	String strParamA = checkParamA.substring( 0, 5 );
    	String strParamB = checkParamB.substring( 0, 5 );

    	/* /(３３８０|６５８６|ＮＦ８０)/ */
    	if( strParamA.equals( "3380-" ) || strParamA.equals( "6586-" ) || strParamA.equals( "NF80-" )) {
    		A = 1;
    	}
    	/* /(ＯＰＥＮ)/ */
    	else if( strParamA.equals( "OPEN-" ) ) {
    		A = 2;
    	}

    	/* /(３３８０|６５８６|ＮＦ８０)/ */
    	if( strParamB.equals( "3380-" ) || strParamB.equals( "6586-" ) || strParamB.equals( "NF80-" )) {
    		B = 1;
    	}
    	/* /(ＯＰＥＮ)/ */
    	else if( strParamB.equals( "OPEN-" ) ) {
    		B = 2;
    	}

    	// For example, "OPEN-V" and "OPEN-3" both give 2 and match, while "3380-3" and "OPEN-V"
    	// give 1 and 2 and do not. Two unrecognised emulations both give 0 and count as the same.
    	if( A == B ) {
    		boRet = true;
    	}

    	return boRet;
    }

	/** <P>機能    : 1JNL編集ダイアログ用構造体を取得</P> */
	public RJHur1JNLEdtForDialog get1JNLEdtForDialog() {
		// Returns the same structure passed to the constructor, whose lists `m_lstJnl` and
		// `m_lstPre` share.
		return jnlEdtForDlg;
	}

    /** ジャーナルボリューム編集一覧に定義するカラム数を取得します。 */
    public int getHurJnlVolEditClmNum(){
        // This count is the second dimension of every row array built here.
        return m_hurJnlVolEditClmNum;
    }

    /** 指定項目のカラム位置を取得します。範囲外の場合は-1を返します。 */
    public int getHurJnlVolEditClmPosition(int posParam){
        int nParamVal = -1;
        // Indexes outside 0 to length-1 yield -1 rather than throwing. Callers guard only position
        // 3 with this check.
        if( (0 <= posParam) && (posParam < m_hurJnlVolEditClmArray.length) ) {
            nParamVal = m_hurJnlVolEditClmArray[posParam];
        }
        return nParamVal;
    }
}
