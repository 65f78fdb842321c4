/*
 * Builds the AOU group folder of the attribute tree. createChildren fetches the AOU parity groups,
 * their LDEV numbers, and reserved and total LDEV counts from a monitor query. It then adds one
 * RJHihAtAouGElement per group under the folder node and gives each group the name of its first
 * LDEV. createPGNumMap turns the query result into reserve info keyed for lookup. selectNode reads
 * the elements that createChildren put into the tree and lists them in an RJHihAtAouGTableModel.
 */
package lanvivan.client.monitor.hihsm.attribute;

import java.util.ArrayList;
import java.util.Enumeration;
import java.util.HashMap;

import lanvivan.client.com.RJComDef;
import lanvivan.client.com.RJcGuide;
import lanvivan.client.com.RJcTreePanel;
import lanvivan.client.com.abs.RJaTreeManager;
import lanvivan.client.com.abs.RJaTreeNode;
import lanvivan.client.monitor.com.RJHihDataSupplier;
import lanvivan.client.monitor.com.RJHihPGFolderElement;
import lanvivan.common.Robj_interface_DKCgetAllPGNumber;
import lanvivan.common.Robj_interface_RJiPGIndex;
import lanvivan.serversx.data.RJiPGIndex;
import lanvivan.serverux.arg.monitor.HIHsmPGNumArgInfo;
import lanvivan.serverux.data.HIHsmPGNumInfo;
import lanvivan.serverux.dataimpl.DKCgetPGLDEVNumber;

//****************************************************************************
//(総称名) RJHihAtAouGFolderElement
//(機能)   ＨＩＨオートマチック属性パネル AOUグループ一覧フォルダ エレメント
//****************************************************************************
public class RJHihAtAouGFolderElement extends RJHihPGFolderElement {

	public RJHihAtAouGFolderElement(RJHihDataSupplier supplier,
					                    RJcTreePanel panel) {

		super(RJcGuide.text("HIHSM/AouGroupLbl"), supplier, panel);

		// 何もしない。
	}

	////////////////////////////////////////////////////////////////////////////
	//  通信プロトコルをこれより下に定義する。
	////////////////////////////////////////////////////////////////////////////

	/**
	 * サブノードを作成する。
	 */
	public void createChildren(RJaTreeManager treeManger, RJaTreeNode node) {

        supplier.putLog("[HIHSM]", "[Attribute]", "RJHihAouGFolderElement.createChildren start");

        // ##########################################################
        // AOUのパリティグループ情報を取得する。
        // ##########################################################
        Robj_interface_DKCgetAllPGNumber[] aouPGs = supplier.getPGIndex(16);
        // With a null or empty result the method returns before adding anything, so the folder
        // stays without children.
        if(aouPGs == null || aouPGs.length == 0) {
            return; // cannot communication DKC!
        }
        // ##########################################################


        // ##########################################################
        // AOUのパリティグループ情報からLDEV情報を取得する。
        // ##########################################################
        DKCgetPGLDEVNumber[] pgLdevNums = supplier.getPGLDEVNumber(aouPGs);
        // ##########################################################


        // ##########################################################
        // PG一覧生成のための情報を作成する。
        // ##########################################################
        int[] fb4s = null;
        int[] pgs = null;
        if (aouPGs != null ) {
//          引数として使う配列のみ作成
            fb4s = new int[aouPGs.length];
            pgs  = new int[aouPGs.length];
            // Copies the FB4 and PG numbers into two parallel arrays that keep the index order of
            // aouPGs; both arrays form the query condition and the lookup keys below.
            for(int lp = 0; lp < aouPGs.length; lp++) {
                fb4s[lp] = aouPGs[lp].getIFB4();
                pgs[lp]  = aouPGs[lp].getIPG();
            }
        }
        // ##########################################################


        if(fb4s == null || fb4s.length <= 0) {
            return;
        }

        // ##########################################################
        // ＡＯＵＬＤＥＶの予備数を取得する
        // ##########################################################
        HIHsmPGNumArgInfo condition = new HIHsmPGNumArgInfo(-1, fb4s, pgs);
        HIHsmPGNumInfo numberInfo = (HIHsmPGNumInfo)supplier.getMonitorInfo(condition);
        // The loop bound is the size of the query result, while fb4s, pgs, aouPGs and pgLdevNums
        // are all read at the loop position lp.
        int count = numberInfo.getSize();
        supplier.putLog("[HIHSM]", "[Attribute]", "RJHihAouGFolderElement.createChildren [HIHsmPGNum:" + count + "]");
        HashMap hashMap = createPGNumMap(numberInfo);
        // ##########################################################

        // ##########################################################
        //   受け取ったPG一覧でAouGroupElementを生成する。
        // ##########################################################
        RJHihAtAouGElement element;
        RJiPGIndex pgIndex;
        for(int lp = 0; lp < count; lp++) {
            // A fresh index built from FB4 and PG is the lookup key, so a hit depends on its
            // equality matching the keys stored by createPGNumMap. On a miss, initDetail is
            // skipped and the counts stay unset.
            pgIndex = new RJiPGIndex();
            pgIndex.setPGIndex(fb4s[lp], pgs[lp]);
            element = new RJHihAtAouGElement(aouPGs[lp], supplier, treePanel);
            RJHihAtReserveInfo reserveInfo = (RJHihAtReserveInfo)hashMap.get(pgIndex);
            if (reserveInfo != null) {
                element.initDetail(reserveInfo);
            }
            // PGグループ名を設定する。(先頭のLDEVの名前とする）
            int cntLDevs = 0;
            // Names the group only when it has at least one LDEV; the name is the string form of
            // the first LDEV plus LDEV_MARK_U.
            if (pgLdevNums[lp].objLDEVIndex.length > cntLDevs) {
                short ldkc = pgLdevNums[lp].objLDEVIndex[cntLDevs].getSLDKC();
                short cu   = pgLdevNums[lp].objLDEVIndex[cntLDevs].getSCU();
                short dev  = pgLdevNums[lp].objLDEVIndex[cntLDevs].getSLDEV();
                // The LDEV element is built with a null panel and serves only to produce the name
                // text.
                RJHihAtLdevElement ldev = new RJHihAtLdevElement(ldkc, cu, dev, supplier, null);
                String ldevName = ldev + RJComDef.LDEV_MARK_U;
                element.setldevName(ldevName);
            }
            // ###############################################

            treeManger.addObject(node, element);
        }
        // ##########################################################

        supplier.putLog("[HIHSM]", "[Attribute]", "RJHihAouGFolderElement.createChildren  end");
	}

    private HashMap createPGNumMap(HIHsmPGNumInfo numInfo) {
        // The map is presized with capacity 32768 and load factor 0.95, so it can take many groups
        // before it rehashes.
        HashMap hashMap = new HashMap(32768, (float)0.95);
        int[]fb4s = numInfo.getFB4();
        int[]pgs  = numInfo.getPG();
        int[]counts = numInfo.getReserveCount();
        int[]ldevs  = numInfo.getLDEVCount();
        Robj_interface_RJiPGIndex pgIndex;
        ArrayList indexArray = new ArrayList();
        // Each row's FB4 and PG are mapped to the supplier's representative PG for that group. A
        // reserve info is queued only while that index is not yet in indexArray or the map. The
        // map is filled only after this loop.
        for(int lp =0; lp < fb4s.length; lp++) {
            pgIndex = supplier.getRepresentivePG(fb4s[lp], pgs[lp]);
            if(!indexArray.contains(pgIndex) && hashMap.get(pgIndex) == null) { // まだ登録していなければ、
                indexArray.add(new RJHihAtReserveInfo(fb4s[lp], pgs[lp], counts[lp], ldevs[lp]));
            }
        }
        // The same list is converted into two arrays, so each reserve info object is both key and
        // value in the map. If nothing was queued the map stays empty and every lookup in
        // createChildren misses.
        if(!indexArray.isEmpty()) {
            Robj_interface_RJiPGIndex[] indexs
            = (Robj_interface_RJiPGIndex[])indexArray.toArray(new Robj_interface_RJiPGIndex[0]);
            RJHihAtReserveInfo[] reserves
            = (RJHihAtReserveInfo[])indexArray.toArray(new RJHihAtReserveInfo[0]);
            for(int lp = 0; lp < reserves.length; lp++) {
                hashMap.put(indexs[lp], reserves[lp]);
            }
        }
        return hashMap;
    }

	////////////////////////////////////////////////////////////////////////////
	//  表示に関する定義を以下にする。
	////////////////////////////////////////////////////////////////////////////

	public void selectNode(RJaTreeNode node) {

        // モデルを再利用する場合
        model = saveModel;
        if(model == null) {
            // モデルを生成する
            model = new RJHihAtAouGTableModel(supplier);
            model.beginSetting();
            table.createTable(model);
            // サブツリーのパリティグループのエレメントをセットする
            Enumeration enum1 = node.children();
            int count = 0;
            while(enum1.hasMoreElements()) {
                RJaTreeNode treeNode = (RJaTreeNode)enum1.nextElement();
                // Every child node must hold an RJHihAtAouGElement, as createChildren adds; any
                // other user object makes this cast fail.
                RJHihAtAouGElement element =(RJHihAtAouGElement)treeNode.getUserObject();
                // エレメントをモデルにセット
                model.addRow(element);
                count++;
            }
            model.completeSetting();
            table.completedTable();
        }
	}

}
