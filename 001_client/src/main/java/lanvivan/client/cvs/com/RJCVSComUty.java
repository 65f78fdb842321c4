/*
 * Static helpers for the storage-configuration client screens: they show error dialogs, build
 * display names for parity groups, VDEVs and boxes from an IFB4 number, map status codes to status
 * values and guide-text strings, and convert between block counts and MB or CYL units. Most
 * lookups read the shared RJDataControl instance and its change table (emulation names, slot
 * sizes, RAID level names, control cylinders), so that table must be loaded before these methods
 * are called. getBoxStatus classifies an IFB4 value, and several naming and sizing methods switch
 * on its result. The capacity methods stack on each other: getCapacity calls chgSlot_LBA,
 * chgSlot_Slot, getCtlSize and getBoundary.
 */
package lanvivan.client.cvs.com;

import java.awt.Component;
import java.io.File;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Calendar;

import javax.swing.JFileChooser;

import lanvivan.client.com.RJCom;
import lanvivan.client.com.RJComDef;
import lanvivan.client.com.RJComDialog;
import lanvivan.client.com.RJComUty;
import lanvivan.client.com.RJcGuide;
import lanvivan.client.cvs.data.RJCVSDataSupplier;
import lanvivan.client.cvs.data.RJCVSPGElement;
import lanvivan.client.data.RJDataControl;
import lanvivan.client.data.RJDataMsg;
import lanvivan.common.Robj_interface_RJiLDEVInfoDetail;
import lanvivan.serverux.data.ChangeDataString;

//********************************************************************
//
//       概要     :  共通関数
//
//       種別     :  共通ユーティリティー関数クラス
//
//       機能     :  共通の関数を提供する(ダイアログなど)
//                   汎用性の高い共通関数を提供とする
//********************************************************************
public class RJCVSComUty implements RJCVSMacro {

    //////////////////////////////////////////////////////////////////
    // エラーメッセージ表示
    //////////////////////////////////////////////////////////////////
    public static int showErrMsg(Component comp, int num){

        // Looks up the message from the shared data control with the fixed first key 3010 and the
        // caller's number; the returned RJDataMsg supplies both the dialog content and the return
        // value.
        RJDataMsg errMsg = RJCom.getMsg(RJDataControl.getDataControl(),3010,num);
        // Only an OK button is offered, and the same caption is passed as the default choice, so
        // the user's choice is not examined.
        Object[] captionButton ={RJComUty.CAPTION_MSG_OK};
        RJComDialog.show(comp,errMsg,0, captionButton,
                        captionButton[0]);

        // The caller gets the error level stored in the message, not the button pressed.
        return(errMsg.getErrorLevel());
    }

    /**
     * ベンダーIDを取得
     * @return　ベンダーID
     */
    public static int getVenderID(){
        // Reads the vendor ID from the start parameters held by the shared RJDataControl instance.
        return(RJDataControl.getDataControl().getStartParamClass().getVenderID());
    }
    /**
     * PGが保有可能な最大LDEV数
     * @param pg PG
     * @return 最大LDEV数
     */
    public static int getMaxLDEVNum(RJCVSPGElement pg){
        // Stays 0 only if getBoxStatus returns a value outside 0 to 3; its code returns only those
        // four values.
        int maxLDEV = 0;
        
        // Normal boxes depend on the RAID layout; external boxes always allow 2048; VVOL and XVOL
        // boxes always allow 1024.
        switch(getBoxStatus(pg.getIFB4())){
            case 0:
                // The RAID name comes from the change table, and the substring tests below match
                // it anywhere in that name; for example, a name containing "7D+1P" gives 2048 and
                // one containing "3D+1P" gives 1024.
                String raidLvl = getRaidLevel(pg.getIRaidLevel());
                
                if(raidLvl.indexOf("7D+1P") != -1 
                   || raidLvl.indexOf("6D+2P") != -1)
                    maxLDEV = 2048;
                else
                    maxLDEV = 1024;
                break;
            case 1:
                maxLDEV = 2048;
                break;
            case 2:
                maxLDEV = 1024;
                break;
            case 3:
                maxLDEV = 1024;
                break;
            default:
                break;
        }
                     
        return(maxLDEV);
    }

    //////////////////////////////////////////
    // ファイルダウンロードファイル選択ダイアログ
    //////////////////////////////////////////
    public static ArrayList getfileoutproc(int nStgKind, Component activeComp,RJCVSDataSupplier csd){

        // Stays null when the dialog is cancelled, fails, or the chosen file has no parent
        // directory, so callers must handle a null result.
        ArrayList retdelimitlist = null;

        // ディレクトリを指定する
        String strsep =System.getProperty("file.separator");
        // The save dialog opens in the user's home directory with the date-based default name from
        // makeoutputFilename.
        File flhome
            = new File(System.getProperty("user.home"));

        JFileChooser fileChooser = new JFileChooser(flhome);
        // ダイアログのタイトルをセットする
        fileChooser.setDialogTitle(RJComDef.DlgTitle);

        // 初期ファイル名設定
        fileChooser.setSelectedFile(new File(makeoutputFilename()));

        // ファイル保存ダイアログ表示
        int selected = fileChooser.showSaveDialog(activeComp);

        // Closing the dialog returns CANCEL_OPTION.
        if (selected==JFileChooser.CANCEL_OPTION||selected == JFileChooser.ERROR_OPTION) {
            // キャンセルボタンまたは[×]が押された場合
            return(null);
        }

        // 選択されたファイル名を保存する
        File fldirfile = fileChooser.getSelectedFile();

        // This list holds a single source path pattern chosen by nStgKind, and it is passed to
        // getDownload.
        ArrayList dir = new ArrayList();

        // 旧領域
        if(nStgKind == 0) {
            // A storage kind of 0 selects the old-area pattern; every other value, including
            // negatives, selects the new-area pattern.
            dir.add(new String("D:\\shredding\\old\\*.*"));
        }
        // QF後領域
        else {
            dir.add(new String("D:\\shredding\\new\\*.*"));
        }

        // 選択されたファイルの親ディレクトリ
        String tempdirname =fldirfile.getParent();
        // Holds the parent directory with exactly one trailing separator, so its length can be
        // used to strip the directory from the full path.
        String dirname ="";

        // 選択ダイアログで親ディレクトリが取り出せなければ何もしない
        if(tempdirname != null){
            // Appends the separator only when the parent does not already end with it; a root
            // parent such as "/" already does, which prevents a doubled separator.
            if(tempdirname.lastIndexOf(strsep)!= tempdirname.length()-1){
                dirname= tempdirname.concat(strsep);
            } else{
                dirname = tempdirname;
            }
            // Deletes the directory prefix to leave only the file name; for example, path
            // "/home/u/out" with dirname "/home/u/" leaves "out".
            String excl_filename =
                new StringBuffer(fldirfile.getPath()).
                    delete(0,dirname.length()).toString();

            // 拡張子がなければ付加する
            if(!excl_filename.endsWith(".tgz")){
                // Adds the extension only when it is missing, so "out" becomes "out.tgz" while
                // "out.tgz" is left as is.
                excl_filename =excl_filename.concat(".tgz");
            }

            // Passes the bare file name, the storage kind, the source pattern list and the target
            // directory to the supplier, and returns whatever list it gives back.
            retdelimitlist = csd.getDownload(excl_filename,nStgKind,dir,dirname);
        }


        return(retdelimitlist);
    }



    //////////////////////////////////////////////////////////////////
    // 出力ファイル名作成
    // ファイル指定
    //////////////////////////////////////////////////////////////////
    public static  String makeoutputFilename(){
        // Uses the current local date, so two calls on the same day give the same default name.
        Calendar cal = Calendar.getInstance();
        String retstrname = "";

        // The name is "shr", the four-digit year, a two-digit month, a two-digit day and ".tgz".
        retstrname = "shr"+ cal.get(Calendar.YEAR);
        // Calendar.MONTH counts from 0, so 1 is added; a one-digit month such as 3 is padded to
        // "03".
        String month = new String(cal.get(Calendar.MONTH)+1 +"");
        if(month.length()==1){
            retstrname = retstrname.concat("0"+month);
        } else{
            retstrname = retstrname.concat(month);
        }
        // The month variable is reused for the day of month, which gets the same zero padding.
        month = new String(cal.get(Calendar.DATE) +"");
        if(month.length()==1){
            retstrname = retstrname.concat("0"+month);
        } else{
            retstrname = retstrname.concat(month);
        }

        // 拡張子追加
        retstrname = retstrname.concat(".tgz");

        return(retstrname);
    }

    

    /**
     * PG名称の取得
     * @param ifb4 IFB4
     * @param slotsize スロットサイズ
     * @param raidlevel RAIDレベル表示名のインデックス
     * @return  PG名称
     */
    public static String getPGName(int ifb4,int slotsize,int raidlevel){
        // Stays empty only if getBoxStatus returns something outside 0 to 3.
        String pgname = "";
        
        
        switch(getBoxStatus(ifb4)){
            case 0:
                // A normal box gives "<ifb4>-<slotsize> RAID<level name>"; for example, IFB4 5 and
                // slot size 2 give "5-2 RAID" followed by the table's name for the raidlevel
                // index.
                pgname = ifb4+"-"+slotsize+" RAID"+getRaidLevel(raidlevel);
                break;
            case 1:                
                // External boxes subtract 100 from IFB4, so IFB4 105 with slot size 2 gives "E
                // 5-2".
                pgname = "E "+(ifb4-100)+"-"+slotsize;                
                break;
            case 2:                
                // VVOL and XVOL names show the computed VVOLID and a fixed "-1" in place of the
                // slot size; for example, IFB4 70 and slot size 3 give "V 10243-1".
                pgname = "V "+getVVOLID(ifb4,slotsize,2)+"-1";                
                break;
            case 3:
                pgname = "X "+getVVOLID(ifb4,slotsize,3)+"-1";
                break;
            default:
                break;
        }
           
        return(pgname);                  
    }
    
    
    /**
     * ベースとなるエミュレーションを取得
     * @param iemutype エミュレーションタイプ
     * @return ベースとなるエミュレーション
     */
    public static String getBaseEmu(int iemutype){
        // 常にOPEN-Vを返す
        return("OPEN-V");
    }
    
    
    
    /**
     * VDEV名称取得
     * @param ifb4 IFB4
     * @param islotsize スロットサイズ
     * @param i_vdevposi_base VDEVNO
     * @return VDEV名称
     */
    public static String getVDEVName(int ifb4,int islotsize,int i_vdevposi_base){

        // Follows the same box rules as getPGName and appends the VDEV number in parentheses; for
        // example, IFB4 105, slot size 2 and VDEV 4 give "E 5-2-(4)".
        String vdevname        = "";

        switch(getBoxStatus(ifb4)){
            case 0:
                vdevname = ifb4 + "-" +  islotsize + "-("+i_vdevposi_base+")";
                break;
            case 1:
                vdevname = "E "+(ifb4- 100)+"-"+islotsize + "-("+i_vdevposi_base+")";
                break;
            case 2:
                vdevname = "V "+getVVOLID(ifb4,islotsize,2)+"-1-("+i_vdevposi_base+")";
                break;
            case 3:
                vdevname = "X "+getVVOLID(ifb4,islotsize,3)+"-1-("+i_vdevposi_base+")";
                break;
            default:
                break;
        }

        return(vdevname);
    }

    /**
     * VVOLIDの取得
     * @param ifb4 IFB4
     * @param islotsize スロットサイズ
     * @param ikind ボックスのステータス
     * @return VVOLID
     */
    public static int getVVOLID(int ifb4,int islotsize,int ikind){

        // Base 65 applies to kind 2 and 16485 to kind 3; any other kind keeps base 0, and then the
        // result is ifb4 * 2048 + islotsize.
        int ibase = 0;

        switch(ikind){
            case 2:
                ibase = 65;
                break;
            case 3:
                ibase = 16485;
                break;
            default:
                break;
        }

        // Each IFB4 step counts as 2048 IDs offset by the slot size; for example, IFB4 70, slot
        // size 3 and kind 2 give (70 - 65) * 2048 + 3 = 10243.
        return((ifb4 - ibase) * 2048 + islotsize);
    }

    /**
     * PG状態値に対するPG始値を取得
     * @param ikind ボックスのステータス
     * @return PG始値
     */
    public static int startPG(int ikind){

        // Kinds outside 0 to 3 return 0, the same as kind 0.
        int ret = 0;

        // The start values 101, 65 and 16485 pair with the end values 16484, 96 and 16516 from
        // endPG, and the last two pairs match the ranges used by getBoxStatus.
        switch(ikind){
            case 0:
                ret = 0;
                break;
            case 1:
                ret = 101;
                break;
            case 2:
                ret = 65;
                break;
            case 3:
                ret = 16485;
                break;
            default:
                break;
        }

        return(ret);
    }

    /**
     * PG状態値に対するPG終値を取得
     * @param ikind ボックスのステータス
     * @return PG終値
     */
    public static int endPG(int ikind){

        // Kinds outside 0 to 3 return 0, which is below every start value except kind 0's.
        int ret = 0;

        switch(ikind){
            case 0:
                ret = 64;
                break;
            case 1:
                ret = 16484;
                break;
            case 2:
                ret = 96;
                break;
            case 3:
                ret = 16516;
                break;
            default:
                break;
        }

        return(ret);
    }

    /**
     * PGのタイプに対するPG名取得
     * @param ifb4 IFB4
     * @param islotsize スロットサイズ
     * @return PG名
     */
    public static String getBoxName(int ifb4,int islotsize){

        // Follows the same box classification as getPGName but leaves out the slot size; for
        // example, IFB4 105 gives "Box E5", and IFB4 70 with slot size 3 gives "Box V10243".
        String boxname = "";

        switch(getBoxStatus(ifb4)){
            case 0:
                boxname = "Box" + ifb4;
                break;
            case 1:
                boxname = "Box E" + (ifb4-100);
                break;
            case 2:
                boxname = "Box V" + getVVOLID(ifb4,islotsize,2);
                break;
            case 3:
                boxname = "Box X" + getVVOLID(ifb4,islotsize,3);
                break;
            default:
                break;
        }

        return(boxname);
    }

    /**
     * IFB4からボックスの状態を取得
     * @param ifb4 IFB4
     * @return ボックスの状態
     */
    public static int getBoxStatus(int ifb4){
        // The checks run from the lowest range up: values below 65 (negatives included) are
        // normal, 65 to 96 are VVOL, 16485 to 16516 are XVOL, and every other value, such as 97 to
        // 16484 or above 16516, is external.
        int ret = 0;
        
        if(ifb4 < 65)
            ret = 0;        /*  通常のボックス  */
        else if(ifb4 >= 65  && ifb4 <= 96)
            ret = 2;      /*  VVOL用のボックス    */
        else if(ifb4 >= 16485 && ifb4 <= 16516)
            ret = 3;      /*  XVOL用のボックス    */
        else
            ret = 1;      /*  外部ボックス    */
        
        return(ret);
    }


    //////////////////////////////////////////////////////////////////
    // 属性文字列取得
    //////////////////////////////////////////////////////////////////
    public static String GuardAttr_Str(byte bemu,
                                       boolean bDifJdg,
                                       boolean bRemoved){
        // The prefix stays empty when bRemoved is false, even if bDifJdg is true.
        String kind = "";
        String str = "";

        // With both flags set, the prefix is the VMA text and a colon; with only bRemoved set, it
        // is the VMA text, the extent text and a colon.
        if(bDifJdg && bRemoved)  kind = RJcGuide.text("COMMON/VMA")+":";

        else if(bRemoved){
            kind = RJcGuide.text("COMMON/VMA")+
                RJcGuide.text("COMMON/EXTENT")+":";

        }


        // The mask keeps bits 7, 6, 1 and 0 and ignores all others; for example, 0x85 & 0xC3 =
        // 0x81, which selects the protect text. The int result is cast back to byte so it can
        // match the byte case labels.
        switch((byte)(bemu & 0xC3)){
            // 属性ビット(0xC3でマスク)
            case (byte)0x80 : // RW
                 str = kind + RJcGuide.text("CVS/CVSREAD_WRITE");
            break;

            case (byte)0xC0 :   // SSOW
                str = kind + RJcGuide.text("CVS/CVSS_READ_WRITE");
            break;

            case (byte)0x81 :   // RCDI
                str = kind + RJcGuide.text("CVS/CVSPROTECT");
            break;

            case (byte)0xC1 :   // RCDI(with SSOW)
                str = kind + RJcGuide.text("CVS/CVSS_PROTECT");
            break;

            case (byte)0x82 :   // WCDI
                str = kind + RJcGuide.text("CVS/CVSREAD_ONLY");
            break;

            case (byte)0xC2 :   // WCDI(with SSOW)
                str = kind + RJcGuide.text("CVS/CVSS_READ_ONLY");
            break;

            default :
                // An unmatched bit pattern returns "-" without the prefix, even if bRemoved is
                // set.
                str = "-";
            break;
        }

        return(str);
    }
    
    /**
     * 申請ステータスからステータス値を取得
     * @param iApplyStatus 申請ステータス
     * @return ステータス値
     */
    public static int getApplySts_Status(int iApplyStatus){
        
        // Apply statuses not listed below keep 1, the same value as status 8.
        int status = 1;
        
        // Statuses 5 and 7 both map to 3; 6 maps to 101, 9 to 2 and 13 to 9.
        switch(iApplyStatus){
            case 5:
            case 7:
                status = 3;
                break;
            case 6:
                status = 101;
                break;
            case 8:
                status = 1;
                break;
            case 9:
                status = 2;
                break;
            case 13:
                status = 9;
                break;
            default:
                break;
        }
        
        return(status);
    }
    
    /**
     * 申請ステータスからダイアログに表示するステータスを取得
     * @param iApplyStatus 申請ステータス
     * @return ダイアログのステータス
     */
    public static int getApplySts_CVSDlg(int iApplyStatus){
        
        // Only apply statuses 1, 2 and 3 give a non-zero dialog status; 1 and 3 share value 1.
        int status = 0;
        
        switch(iApplyStatus){
            case 1:
            case 3:
                status = 1;
                break;
            case 2:
                status = 2;
                break;
            default:
                break;
        }
        
        return(status);
    }
    
    /**
     * 申請ステータスからダイアログのタイトルを取得
     * @param iApplyStatus 申請ステータス
     * @return　ダイアログのタイトル
     */
    public static String getApplySts_CVSDlgTtile(int iApplyStatus){
        
        // Apply statuses other than 1, 2 and 3 give an empty title.
        String status = "";
        
        switch(iApplyStatus){
            case 1:
                status = RJcGuide.text("CVS/CVSMenuInstallCV");
                break;
            case 2:
                status = RJcGuide.text("CVS/CVSMenuVolInit");
                break;
            case 3:
                status = RJcGuide.text("CVS/MENUMAKEVOLUME");
                break;
            default:
                break;
        }
        
        return(status);
    }
    
    /**
     * ステータスからダイアログのステータス文字列を取得
     * @param iStatus　処理ステータス
     * @return　ダイアログのステータス文字列
     */
    public static String getProgDlgStatus(int iStatus){        
        // Several statuses share one text (2 and 3, 5 and 7, 8 and 9); unlisted values such as 10
        // or 11 give an empty string.
        String status = "";
        
        switch(iStatus){
            case 1:
                status = RJcGuide.text("CVS/DoingInstallCV");
                break;
            case 2:
            case 3:
                status = RJcGuide.text("CVS/DoingVolInit");
                break;
            case 4:
                status = RJcGuide.text("CVS/DoingVolToSpace");
                break;
            case 5:
            case 7:
                status = RJcGuide.text("CVS/DoingFORMAT");
                break;
            case 6:                
                status = RJcGuide.text("CVS/DoingSHRED");
                break;
            case 8:            
            case 9:
                status = RJcGuide.text("CVS/DoingCHGSTAT");                                
                break;
            case 12:
                status = RJcGuide.text("CVS/DLGSTS_SHREDC");
                break;
            case 13:
                status = RJcGuide.text("CVS/DoingQF");
                break;
            default:
                break;
        }
        
        return(status);
    }
    
    /**
     * 属性ステータス値の取得
     * @param volinfo Volume Info
     * @return 属性ステータス値
     */
    public static int getAttributeStatus(Robj_interface_RJiLDEVInfoDetail volinfo){
        
        // The flags are tested in priority order and the first true one wins; for example, a
        // volume that is both a pool volume and a journal volume gives 2. The result is 0, 1, 2,
        // 3, 5 or 6 and is never 4.
        int ivolsts = 0;
        
        if(volinfo.isBHIHSMReserve())      //HIHSM
            ivolsts = 1;
        else if(volinfo.isBPoolVol())      /*  Pool Volume             */
            ivolsts = 2;
        else if(volinfo.isBJNLVolume())    /*  Journal Volume           */
            ivolsts = 3;
        else if(volinfo.isBRmtCmdDev())    /*  Remote Command Device */
            ivolsts = 5;  
        else if(volinfo.isBSystemDisk())    /*  SystemDisk属性  */
            ivolsts = 6;         
        
        return(ivolsts);
    }
    
    /**
     * エミュレーションタイプから最大容量を取得
     * @param iemutype　エミュレーションタイプ
     * @return　最大容量（BLOCK)
     */
    public static long getMaxCapacity(int iemutype){
        long maxcapacity = 0;        
        String strEmu = getEmu(iemutype);
                
        // The table's maximum for the emulation name is then scaled according to that emulation's
        // flag.
        maxcapacity = RJDataControl.getDataControl().
            getChangeTbl().getMaxCapacity(strEmu);
                
        // Flag 3 only doubles the table value; any other flag multiplies it by 15, the slot size
        // and 2, so a table value of 10 with slot size 64 gives 10 * 15 * 64 * 2 = 19200.
        if(RJCVSComUty.getEmuFlg(strEmu) == 3){
            maxcapacity = maxcapacity * 2;    
        }
        else {
            maxcapacity = maxcapacity * 15 * getSlotSize(iemutype) * 2;
        }
        
                
        return(maxcapacity);
    }
    
    /**
     * エミュレーションタイプからスロットサイズを取得
     * @param iemutype　エミュ
     * @return　スロットサイズ（CYL)
     */
    public static int getSlotSize(int iemutype){
        
        // The emulation type is converted to its name first because the change table is keyed by
        // name.
        RJDataControl dataControl = RJDataControl.getDataControl();
        int slotsize = 0; 
        String strEmu = getEmu(iemutype);
        slotsize = dataControl.getChangeTbl().getEmuSlotSize(strEmu);
        return(slotsize);
    }
    
    /**
     * 容量表記
     * @param capacity BLOCK
     * @param inUnit 単位
     * @param iemutype エミュレーションタイプ
     */
    public static String getCapacityPr(long capacity,String inUnit,int iemutype){
        // The unit string is compared with the localized guide texts, so it must be the exact text
        // RJcGuide returns for MB or CYL; any other text falls back to blocks.
        String strPrnt = "";
        int islot = 0;
        
        if(inUnit.equals(RJcGuide.text("COMMON/UNIT_MB"))){
            
            // Halves the block count, then truncates it to whole multiples of 15 slots before
            // converting, so the MB value never exceeds the true size.
            capacity = (capacity / 2);     
            
            islot = getSlotSize(iemutype);
            
            // OPEN-V always uses 64 as its slot size here instead of the table value.
            if(getEmu(iemutype).equals("OPEN-V")){
                islot = 64;
            }
            
            // Example for OPEN-V with 100000 blocks: 50000 / 64 = 781 slots, 781 / 15 * 15 = 780,
            // 780 * 64 = 49920, and 49920 / 1024 shown to three decimals gives "48.750 MB ".
            capacity = ((capacity / islot) / 15) * 15;
            capacity = capacity * islot;
            BigDecimal bdstart = new BigDecimal(Long.toString(capacity,10));
            BigDecimal bdnext = new BigDecimal("1024");
            bdstart = bdstart.divide(bdnext,3,BigDecimal.ROUND_DOWN); 
            
            strPrnt = bdstart.toString() +" "+
                RJcGuide.text("COMMON/UNIT_MB")+" ";
        }
        else if(inUnit.equals(RJcGuide.text("COMMON/UNIT_CYL"))){
                       
            capacity = (capacity / 2);
            
            islot = getSlotSize(iemutype);
                        
            if(getEmu(iemutype).equals("OPEN-V")){
                islot = 64;
            }
            
            // Cylinders are the whole slots divided by 15, truncated; for example, 100000 blocks
            // on OPEN-V give 50000 / 64 / 15 = 52.
            capacity = ((capacity /islot )/15);
            
            strPrnt = capacity +" "+
                RJcGuide.text("COMMON/UNIT_CYL")+" ";
            
        }
        else{            
            // Blocks are shown unchanged, followed by the localized blocks text.
            strPrnt = capacity + " "+RJcGuide.text("COMMON/blocks")+ " ";
        }
        
        return(strPrnt);
    }
    
    /**
     * 容量表記(Free and Target)
     * @param capacity BLOCK
     * @param inUnit 単位
     * @param iemutype エミュレーションタイプ
     */
    public static String getCapacityPr_Free(long capacity,String inUnit,int iemutype){
        String strPrnt = "";
        int islot = 0;
        
        if(inUnit.equals(RJcGuide.text("COMMON/UNIT_MB"))){
            
            // Unlike getCapacityPr, the MB value here is exact: blocks times 512 divided by
            // 1048576, truncated to three decimals, with no rounding to slots; for example, 100000
            // blocks give 48.828.
            BigDecimal bdstart = new BigDecimal(Long.toString(capacity * 512,10));
            BigDecimal bdnext = new BigDecimal("1048576");//1024*1024
            bdstart = bdstart.divide(bdnext,3,BigDecimal.ROUND_DOWN); 
            
            strPrnt = bdstart.toString() +" "+
                RJcGuide.text("COMMON/UNIT_MB")+" ";
        }
        else if(inUnit.equals(RJcGuide.text("COMMON/UNIT_CYL"))){
                       
            // The CYL branch is the same as in getCapacityPr and uses slot size 64 for OPEN-V.
            capacity = (capacity / 2);
            
            islot = getSlotSize(iemutype);
                        
            if(getEmu(iemutype).equals("OPEN-V")){
                islot = 64;
            }
            
            capacity = ((capacity /islot)/15);
            
            strPrnt = capacity +" "+
                RJcGuide.text("COMMON/UNIT_CYL")+" ";
            
        }
        else{            
            strPrnt = capacity + " "+RJcGuide.text("COMMON/blocks")+ " ";
        }
        
        return(strPrnt);
    }
    
    /**
     * 容量表記（OPENVの場合）
     * @param capacity BLOCK
     * @param inUnit 単位
     * @param iemutype エミュレーションタイプ
     */
    public static String getCapacityPr_OPENV(long capacity,String inUnit,int iemutype){
        String strPrnt = "";
        
        if(inUnit.equals(RJcGuide.text("COMMON/UNIT_MB"))){
            
            // The half-block count is rounded up, so an odd block count adds one; for example,
            // 100001 blocks give 50001.
            long kbyte = (capacity / 2);
            
            if(capacity % 2>0){
                kbyte++;
            }        
            BigDecimal bdstart = new BigDecimal(Long.toString(kbyte,10));
            BigDecimal bdnext = new BigDecimal("1024");
            bdstart = bdstart.divide(bdnext,3,BigDecimal.ROUND_DOWN); 
            
            strPrnt = bdstart.toString() +" "+
                RJcGuide.text("COMMON/UNIT_MB")+" ";
        }
        else if(inUnit.equals(RJcGuide.text("COMMON/UNIT_CYL"))){
                       
            long kbyte = (capacity / 2);
            
            if(capacity % 2>0){              
              kbyte++;
            }
            // Slots are rounded up to whole 64-unit slots before cylinders are truncated to whole
            // multiples of 15; for example, 50001 gives 782 slots and 782 / 15 = 52 cylinders.
            long slot = (kbyte /64);
            
            if(kbyte % 64 >0){
                slot++;
            }
            
            long cyl = slot / 15;
            
            strPrnt = cyl +" "+
                RJcGuide.text("COMMON/UNIT_CYL")+" ";
            
        }
        else{            
            strPrnt = capacity + " "+RJcGuide.text("COMMON/blocks")+ " ";
        }
        
        return(strPrnt);
    }
    
    /**
     * BLOCK→単位変更
     * @param block BLOCK
     * @param inUnit 単位
     * @param iemutype エミュレーションタイプ
     * @return capacity 単位
     */
    public static long getLBAtoUnit(long block,String inUnit,int iemutype){
        
        // Same conversion as getCapacityPr but returns a number: MB is truncated by integer
        // division by 1024 and has no decimals.
        long capacity = 0;
        int islot = 0;
        
        if(inUnit.equals(RJcGuide.text("COMMON/UNIT_MB"))){
            
            block = (block / 2);
            
            islot = getSlotSize(iemutype);
            
            if(getEmu(iemutype).equals("OPEN-V")){
                islot = 64;
            }
            
            // Keeps only whole multiples of 15 slots before converting; for example, 100000 blocks
            // on OPEN-V give 49920, and 49920 / 1024 = 48 MB.
            block = ((block / islot) / 15) * 15;
            block = block * islot;
            
            capacity = block/1024;            
        }
        else if(inUnit.equals(RJcGuide.text("COMMON/UNIT_CYL"))){
                       
            block = (block / 2);
            
            islot = getSlotSize(iemutype);
                        
            if(getEmu(iemutype).equals("OPEN-V")){
                islot = 64;
            }
            
            // CYL uses the same truncation as getCapacityPr, so 100000 OPEN-V blocks give 52.
            capacity = ((block /islot )/15);
                        
        }
        else{            
            // For any unit text other than MB or CYL, the block count is returned unchanged.
            capacity = block;
        }
        
        return(capacity);
    }
    
    /**
     * RAID境界の取得
     * @param iemutype エミュレーションタイプ
     * @param irmvlvl RMVLVL
     * @return 境界
     */
    public static int getBoundary(int iemutype, int irmvlvl){
        
        // Remains 0 when the RAID name contains none of the listed layouts; getCapacity and
        // getRemUserSize divide by this value, so such a level makes them throw
        // ArithmeticException.
        int iboundary = 0;
        
        // A level of -1 skips the RAID table lookup and gives a boundary of 1 slot.
        if(irmvlvl == -1)
            iboundary = 1;
        else{
        
            String strRaid = getRaidLevel(irmvlvl);
                    
            // OPEN-V boundaries are a quarter of the other emulations' values (4, 6, 14, 12, 28
            // against 16, 24, 56, 48, 112); the layouts are tested as substrings in the order
            // shown.
            if(getEmu(iemutype).equals("OPEN-V")) {   
                // 2D+2D
                if(strRaid.indexOf("2D+2D")!=-1)
                    iboundary = 4;
                // 3D+1P
                else if(strRaid.indexOf("3D+1P")!=-1)
                    iboundary = 6;
                // 7D+1P
                else if(strRaid.indexOf("7D+1P")!=-1)
                    iboundary = 14;
                //6D+2P
                else  if(strRaid.indexOf("6D+2P")!=-1)
                    iboundary = 12;
                //14D+2P
                else  if(strRaid.indexOf("14D+2P")!=-1)
                    iboundary = 28;
            } else{  // 2D+2D
                if(strRaid.indexOf("2D+2D")!=-1)
                    iboundary = 16;
                // 3D+1P
                else if(strRaid.indexOf("3D+1P")!=-1)
                    iboundary = 24;
                // 7D+1P
                else if(strRaid.indexOf("7D+1P")!=-1)
                    iboundary = 56;
                //6D+2P
                else  if(strRaid.indexOf("6D+2P")!=-1)
                    iboundary = 48;
                //14D+2P
                else  if(strRaid.indexOf("14D+2P")!=-1)
                    iboundary = 112;
            }
        }
        
        return(iboundary);
    }
    
    /**
     * コントロールCYLサイズの取得
     * @param iemutype エミュレーションタイプ
     * @return コントロールCYLサイズ
     */
    public static int getCtlSize(int iemutype){
        
        // Uses the same scaling as getMaxCapacity: flag 3 doubles the table's control cylinders,
        // and other flags multiply them by 15, the slot size and 2.
        int controlcyl = 0;
        int icontrolsize = 0;
        String strEmu = getEmu(iemutype);
        
        controlcyl = RJDataControl.getDataControl().
            getChangeTbl().getControlCyl(strEmu);
        
        if(getEmuFlg(strEmu) == 3)
            icontrolsize = controlcyl * 2;
        else
            icontrolsize = controlcyl * 15 * getSlotSize(iemutype) * 2;

        return(icontrolsize);
    }
    
    
    /**
     * エミュレーション名からエミュレーションタイプを取得
     * @param semu エミュレーション名
     * @return エミュレーションタイプ
     */
    public static int getEmu(String semu){
        
        // Returns 0 when no entry in the table matches the name.
        int ieemu = 0;
        ChangeDataString[] emutypedata 
            = RJDataControl.getDataControl().
                getChangeTbl().getEmulationIDData();
        
        
      // The scan does not stop at a match, so if several entries share the name, the last one's
      // MIB value is returned.
      for(int i = 0;i < emutypedata.length;i++){
            if(emutypedata[i].strChangeData1.equals(semu))
                ieemu = emutypedata[i].nMibData;
        }
        
        return(ieemu);
    }
    
    /**
     * エミュレーションタイプからストリングを取得
     * @param iemu 　エミュレーションタイプ
     * @return　エミュレーションタイプ
     */
    public static String getEmu(int iemu){
        // Returns whatever name the change table gives for the type.
        String strEmorName ="";
        strEmorName = RJDataControl.getDataControl().
            getChangeTbl().getEmulationTypeName(iemu);
        
        return (strEmorName);
    }
    
    /**
     * LOCATIONタイプの取得
     * @param ilctn ロケーション
     * @return LOCATIONタイプ
     */
    public static byte getLocationType(int ilctn){
        
        // Maps location 3 to 1, 1 to 2 and 2 to 3; any other value gives 0.
        int ilocation = 0;
        
        if(ilctn == 3)
            ilocation = 1;
        if(ilctn == 1) 
            ilocation = 2;
        if(ilctn == 2)
            ilocation = 3;
        
        return((byte)ilocation);
        
    }
    
    /**
     * LOCATIONタイプの取得
     * @param bloc LOCATIONタイプ
     * @return LOCATIONタイプ
     */
    public static int getLocationType(byte bloc){
        
        // Passes 1, 2 and 3 through unchanged and turns every other byte into 0.
        int ilocation = 0;
        
        if(bloc == 1)
            ilocation = 1;
        if(bloc == 2) 
            ilocation = 2;
        if(bloc == 3)
            ilocation = 3;
        
        return(ilocation);
        
    }
    
    /**
     * RAIDレベルの取得
     * @param ilevel 
     * @return RAIDレベル
     */
    public static String getRaidLevel(int ilevel){
        // The RAID name from this table drives the substring tests in getMaxLDEVNum and
        // getBoundary.
        return(RJDataControl.getDataControl().
            getChangeTbl().getRAIDLevelName(ilevel));
    }
    
    /**
     * エミュレーションタイプグループの取得
     * @param semu エミュレーションタイプ
     * @return エミュレーションタイプグループ
     */
    public static byte getEmuTypeGroup(String semu){
        
        int ieemu = 0;
        ieemu = RJDataControl.getDataControl().
            getChangeTbl().getEmuGroup(semu);
        
        // The group number from the table is narrowed to a byte, so only its low 8 bits survive.
        return((byte)ieemu);
    }
    
    /**
     * エミュレーションフラグの取得
     * @param semu エミュレーションタイプ
     * @return CYLかBLOCK
     */
    public static int getEmuFlg(String semu){
        
        // getMaxCapacity and getCtlSize compare this flag with 3 to choose their scaling.
        int ieemu = 0;        
        ieemu = RJDataControl.getDataControl().
            getChangeTbl().getEmuFlg(semu);
        
        return(ieemu);
    }
    
    /**
     * 容量取得
     * @param isize 入力サイズ
     * @param inUnit 単位
     * @param   iemutype エミュレーションタイプ
     * @param iRmv_lvl RAIDレベル
     * @return 容量
     */
    public static long[] getCapacity(long isize,String inUnit,int iemutype,int iRmv_lvl){
        
        // Element 0 is the requested size in blocks, element 1 is that size rounded up to whole
        // slots (and to 15-slot multiples except for OPEN-V), and element 2 is the size after the
        // control area is added and it is rounded up to the RAID boundary.
        long jsize[] = new long[3];
        int islot = 0;
        String strEmu = getEmu(iemutype);
        
        // MB指定
        if(inUnit.equals(RJcGuide.text("COMMON/UNIT_MB"))){
        
            // MB becomes a half-block count by multiplying by 1024, and the next step doubles it
            // to blocks.
            isize = isize * 1024;
            
            islot = getSlotSize(iemutype);
            
            if(strEmu.equals("OPEN-V")){
                islot = 64;
            }
            
            // The two-argument chgSlot_LBA always rounds up to 15 slots; for example, 1 MB on
            // OPEN-V gives 2048 blocks, 16 slots rounded to 15-slot multiples gives 30, and 30 *
            // 64 * 2 = 3840.
            jsize[0] = chgSlot_LBA((isize * 2),islot);
        }
        // CYL指定
        else if(inUnit.equals(RJcGuide.text("COMMON/UNIT_CYL"))){

            islot = getSlotSize(iemutype);
            
            if(strEmu.equals("OPEN-V")){
                islot = 64;
            }

            // Cylinders convert directly to blocks through 15 slots per cylinder; for example, 10
            // CYL on OPEN-V gives 10 * 64 * 15 * 2 = 19200.
            jsize[0] = isize * islot * 15* 2;            
        } 
        else{
            // Any other unit is taken as a block count as entered.
            jsize[0] = isize;
        }
        
        // This rounding uses the table slot size even for OPEN-V, unlike the 64 forced above, and
        // skips 15-slot rounding only for OPEN-V.
        jsize[1] = chgSlot_LBA(jsize[0],getSlotSize(iemutype),iemutype);
        
        /* コントロール領域を加算 */
        long ilbacap = jsize[1] +
            getCtlSize(iemutype);
        
        // The block total is turned into slots, rounding up, so it can be rounded up to a boundary
        // multiple.
        long ilbarem = chgSlot_Slot(ilbacap,getSlotSize(iemutype));

        // Rounds the slot count up to a whole number of boundaries; for example, 100 slots with
        // boundary 14 gives 100 / 14 + 1 = 8 boundaries.
        if(ilbarem%getBoundary(iemutype,iRmv_lvl)>0)
            ilbarem = (ilbarem/getBoundary(iemutype,iRmv_lvl))+1;
        else
            ilbarem= (ilbarem/getBoundary(iemutype,iRmv_lvl));

        // Converts back to blocks; in the example, 8 * 14 = 112 slots, times the slot size and 2.
        jsize[2] = ilbarem * getBoundary(iemutype,iRmv_lvl)
                        * getSlotSize(iemutype) * 2;
        
        return(jsize);
    }
       
    /**
     * 残りユーザ領域取得
     * @param dUnallocatedSize 未割当サイズ
     * @param iemutype エミュレーションタイプ
     * @param iRmv_lvl RAIDレベル
     * @param iMax 分割数
     * @return 残りユーザ領域
     */
    public static long getRemUserSize(long dUnallocatedSize,
                                        int iemutype,int iRmv_lvl,int iMax){
        // iMax is the number of parts the unallocated space is split into; a value of 0 makes the
        // division throw ArithmeticException.
        long dRetUserSize = 0;
        
        // Each part is truncated to whole boundary multiples of slots, and the control size is
        // then subtracted; for example, 10000 blocks, iMax 1, slot size 64, boundary 4 and control
        // size 0 give 10000 / 2 / 64 / 4 = 19, and 19 * 2 * 64 * 4 = 9728.
        dRetUserSize= (dUnallocatedSize / iMax / 2 / getSlotSize(iemutype)
                        / getBoundary(iemutype,iRmv_lvl))* 2 * getSlotSize(iemutype)
                        * getBoundary(iemutype,iRmv_lvl) - getCtlSize(iemutype);
        
        // This rounding uses the table slot size, not the 64 forced for OPEN-V elsewhere.
        int islot = getSlotSize(iemutype);
        
        //空き領域から拡張できるすべてのスロットサイズを返す
        dRetUserSize = ((dRetUserSize/ 2)/islot);

        // Non-OPEN-V sizes are truncated to whole multiples of 15 slots; OPEN-V keeps single
        // slots, so 9728 blocks stay 76 slots and give 76 * 2 * 64 = 9728.
        if(!getEmu(iemutype).equals("OPEN-V")){
            //15の倍数にする
            dRetUserSize = (dRetUserSize/15)*15;
        }
        dRetUserSize = (dRetUserSize) * 2 * islot;
        
        return (dRetUserSize);
    }
    
    /**
     * チャンク単位への切り上げ（セクタ）
     * @param dvalue
     * @param ichunk
     * @param iemutype エミュレーションタイプ
     * @return　チャンク単位への切り上げ
     */
    public static long chgSlot_LBA(long dvalue,int ichunk,int iemutype){
        
        // Like the two-argument version, except that OPEN-V skips rounding to 15-slot multiples.
        long dretchunk = 0;
        
        dretchunk = chgSlot_Slot(dvalue,ichunk);
        
        // Rounds up, so 8 slots become 15 and 16 slots become 30.
        if(!getEmu(iemutype).equals("OPEN-V")){
            //15の倍数に切り上げる
            long dquot = dretchunk / 15;   
            if(dretchunk % 15 >0){
                dquot++;
            }
            dretchunk = dquot * 15;
        }

        // Converts whole slots back to blocks; for example, 1001 blocks with chunk 64 for a
        // non-OPEN-V emulation give 8 slots, then 15, then 15 * 64 * 2 = 1920.
        dretchunk = ((dretchunk * ichunk) * 2);
        
        return(dretchunk);
    }
    
    /**
     * チャンク単位への切り上げ（セクタ）
     * @param dvalue
     * @param ichunk
     * @return　チャンク単位への切り上げ
     */
    public static long chgSlot_LBA(long dvalue,int ichunk){
        
        long dretchunk = 0;
        
        // Always rounds up to 15-slot multiples whatever the emulation; getCapacity relies on this
        // in its MB branch.
        dretchunk = chgSlot_Slot(dvalue,ichunk);
        //15の倍数に切り上げる
        long dquot = dretchunk / 15;   
        if(dretchunk % 15 >0){
            dquot++;
        }
        dretchunk = dquot * 15;
        
        dretchunk = ((dretchunk * ichunk) * 2);
        
        return(dretchunk);
    }
    
    /**
     * チャンク単位への切り上げ（スロット単位）
     * @param dvalue
     * @param ichunk
     * @return　チャンク単位への切り上げ
     */
    public static long chgSlot_Slot(long dvalue,int ichunk){
        
        // Rounds up twice: first blocks to halves, then halves to chunks; an ichunk of 0 throws
        // ArithmeticException.
        long dretchunk = 0;
        
        // Halving rounds up for an odd count; for example, 1001 blocks give 501.
        dretchunk = (dvalue / 2);
        
        //LBAの期待値が割り切れない場合には切り上げ
        if(dvalue % 2 > 0){
            dretchunk++;
        }
        // The rounded half count is kept so the remainder test below uses it rather than the
        // quotient; in the example, 501 / 64 = 7 with remainder 53, so the result is 8.
        long dValue = dretchunk;
        dretchunk = (dretchunk / ichunk);
        if(dValue % ichunk > 0){
            
            dretchunk++;
        }
        
        return(dretchunk);
    }
    
    /**
     * ローカル暗号化フラグの取得
     * @param iFlg
     * @return　ローカル暗号化フラグ
     */
    public static int getiEncflg(int iFlg){
        
        // Maps input 1 to 1 and input 0 to 2; every other input gives 0.
        int ienc = 0;
        
        if(iFlg == 1){
            ienc = 1;
        }
        else if(iFlg == 0){
            ienc = 2;
        }
        
        return(ienc);
    }
    
   
}
