/*
 * Gathers local replication pair data for the LDEVs of the CUs returned by getDiffCuIndex and
 * stores it in the data manager. getRmiData first loads volume position bits. setPairInfoLdevIndex
 * then sorts each LDEV into an SI list or a QS list by those bits. SI data is fetched in batches
 * of at most 4096 indexes and QS data in one request. The result is a four-element list (SI
 * summary, SI per-LDEV entries, QS status, QS per-pair array), which setModelData checks element
 * by element before passing it on. m_CUIndex and bSiPairSizeZeroGetChk are both set during
 * getRmiData and read by setModelData, so the two must run in that order.
 */
package lanvivan.sn2.model.update;

import java.util.ArrayList;

import lanvivan.serversx.data.RJiCUIndex;
import lanvivan.serversx.data.RJiLDEVIndex;
import lanvivan.serverux.dataimpl.MRCFgetPairLdev;
import lanvivan.serverux.dataimpl.MRCFgetPairStatusEx;
import lanvivan.serverux.dataimpl.MRCFgetQSPairInfo_IN;
import lanvivan.serverux.dataimpl.MRCFgetQSPairInfo_OUT;
import lanvivan.serverux.dataimpl.MRCFgetQSPairLdev;
import lanvivan.serverux.dataimpl.MRCFgetQSPairParam;
import lanvivan.serverux.dataimpl.MRCFgetQSPairStatus;
import lanvivan.serverux.dataimpl.MrcGetPairInf_Input;
import lanvivan.serverux.dataimpl.MrcGetPairInf_Output;
import lanvivan.serverux.dataimpl.SIgetPairFilter;
import lanvivan.serverux.dataimpl.SIgetPairParam;
import lanvivan.sn2.model.SJmoException;
import lanvivan.sn2.model.SJmoUtility;
import lanvivan.sn2.model.data.SJmoModelDataMgr;
import lanvivan.sn2.model.data.util.SJmoDataUtility;
import lanvivan.sn2.model.data.util.SJmoLdevUtility;
import lanvivan.sn2.model.inf.SJmoDataMacro_IF;

/**
 @brief          ローカルレプリケーションペア情報取得クラス
                 <br><br>
 @attention      戻り値は以降のデータの順番に寄ります
                 01.ペア単位情報(MRCFgetPairStatusEx)
                 02.SI ペア毎容量情報(ArrayList<MRCFgetPairLdev>)
                 03.QS ペアステータス情報(MRCFgetQSPairStatus)
                 04.QS ペア毎容量情報(MRCFgetQSPairLdev[])
*/
public class SJmoLocalReplicationPairUpdate extends SJmoDataUpDateByPairVolInf {

    /* LDEV Index保持リスト(SI) */
    protected ArrayList<Integer> alSiPairInfLdevIndex = new ArrayList<Integer>();
    
    /* LDEV Index保持リスト(QS) */
    protected ArrayList<RJiLDEVIndex> alQsPairInfLdevIndex = new ArrayList<RJiLDEVIndex>();

    /* SI対象LDEVが無くダミーLDEVで取得したかのチェック */
    protected boolean bSiPairSizeZeroGetChk = false;
    
    /**
    @brief         SI、QS ペア情報取得
                   <br><br>
    @return        Object 受信データ(配列)
    @exception     項目設定部はRMIエラー、データ変換エラーに対して
                   スローした例外をそのままスローする。<br>
                   （受信データ側で取得したデータの変換エラーは
                   本クラスの対象外エラーとする。)
    */
    protected ArrayList getRmiData() throws SJmoException {
        // Holds the int indexes for the current SI request: either the single dummy entry or one
        // batch slice of alSiPairInfLdevIndex.
        int[] iSiLdevIndex = null;
        /* 各オブジェクトの戻り値 */
        ArrayList objRet = new ArrayList();
        /* 容量情報取得結果リスト(SIのみ) */
        ArrayList<MRCFgetPairLdev> alSiPairInfList = new ArrayList<MRCFgetPairLdev>();
        /* getDataInfコール毎のLDEVインデックス取得開始位置 */
        int iStartIndex = 0;
        /* 容量情報取得処理回数 */
        int iPairInfGetCount = 0;
        /* サマリ取得チェック */
        boolean bSiPairSummaryInfGetChk = false;

        // setPairInfoLdevIndex reads volPosInf, so the parent's position lookup runs first; only
        // SJmoException is caught and rethrown, and other runtime exceptions pass out unchanged.
        try {
            /* LDEV位置情報については親メソッド呼び出しで構成 */
           super.getVolPosInf();
           /* LDEVインデックス構築メソッド呼び出し */
           setPairInfoLdevIndex();

           /* ペア情報取得パラメーター */
           SIgetPairParam siPairParam = new SIgetPairParam();
           /* 取得対象ペア種別取得条件 */
           siPairParam.setSTgtPp((short)-32754);
           /* ペア情報取得フィルタクラス */
           SIgetPairFilter siPairFilter = new SIgetPairFilter();
           
           // Runs at least once even with no SI target, because the first reply supplies the
           // summary. It then continues until all targets are collected, a batch turns out empty,
           // or the 25-call limit is hit. Example: with 0 targets there is one call with the dummy
           // index, then 0 >= 0 breaks.
           while(!bSiPairSummaryInfGetChk || alSiPairInfLdevIndex.size() > 0) {
               
               /* Get LDEV index branch  */
               if(alSiPairInfLdevIndex.size() == 0) {
                   
                   /* Make dummy LDEV for getting pair summary */
                   iSiLdevIndex = iMakeDummyLdevIndex();
                   /* Set getSIPairInf ZeroLDEVArray */
                   bSiPairSizeZeroGetChk = true;
                   
               } else {
                   /* リスト複数取得用LDEV数カウント */
                   int iLdevIndexSize = 0;
                   /* 要求LDEVインデックス数(一時) */
                   int iLdevSizeTmp = alSiPairInfLdevIndex.subList(iStartIndex, alSiPairInfLdevIndex.size()).size();
                   /* 要求LDEVインデックス数 */
                   if(iLdevSizeTmp > 4096) {
                       
                       /* 最大取得LDEV数設定値を指定 */
                       iLdevIndexSize = 4096;
                       
                   } else {
                       
                       /* 残り取得LDEVインデックス数を指定 */
                       iLdevIndexSize = iLdevSizeTmp;
                   }
                   
                   /* 複数LDEV指定用要求LDEVインデックス構築 */
                   iSiLdevIndex  = SJmoDataUtility.
                                   intArrayCast(alSiPairInfLdevIndex.subList(iStartIndex, iStartIndex + iLdevIndexSize));
                   
                   /* Get LDEV index nobody case */
                   if(iSiLdevIndex.length == 0) {
                      
                       /* Log output */
                       SJmoUtility.putLogDetail(
                              getClass().getSimpleName(), "getRmiData",
                              "Acquisition demand LDEV list size = " + iSiLdevIndex.length);
                       /* Break a loop */
                       break;
                   }
               }

               /* SIフィルターパラメーター */
               siPairFilter.setLDEVIndex(iSiLdevIndex);
               /* フィルター情報設定 */
               siPairParam.setSiFlt(siPairFilter);

               /* 受信データ形(入力) */
               MrcGetPairInf_Input siInput = new MrcGetPairInf_Input(siPairParam);
               /* 標準情報取得問い合わせ */
               MrcGetPairInf_Output siOutput =
                       (MrcGetPairInf_Output)m_supAgnt.getDataInf(siInput, false);

               /* Nullチェック */
               if(siOutput == null) {
                
                   /* Log output invoke */
                   m_strLog = "[SJmoLocalReplicationPairUpdate]getRmi:getDataInf return is [siOutput]null";
                   // A null SI reply aborts the whole fetch, and nothing gathered so far is
                   // returned.
                   putLog(m_strLog);
                   /* new Exception */
                   throw throwExp(
                           "SJmoLocalReplicationPairUpdate",
                           "getRmiData");
               }

               /* サマリ情報&ペア単位情報取得 */
               MRCFgetPairStatusEx PairInf = siOutput.getInf();
               /*　サマリ情報&ペア単位情報セット(初期)　*/
               if(!bSiPairSummaryInfGetChk) {
                    // Only the first reply is stored as element 0, so the summary comes from the
                    // first batch; later replies contribute only their per-LDEV entries.
                    objRet.add(PairInf);
                    bSiPairSummaryInfGetChk = true;
               }
               /* ペア毎LDEV情報 */
               MRCFgetPairLdev[] pairLdevInfList = PairInf.getPairLdev();
               /* ペア毎容量情報 */
               for(int iPairLdevCnt = 0; iPairLdevCnt < pairLdevInfList.length; iPairLdevCnt++) {
                   /* 対象LDEVのボリューム属性(0x04)判定 */
                   MRCFgetPairLdev pairLdevInf = pairLdevInfList[iPairLdevCnt];
                   // Entries with bit 0x04 of getVolAtrb are kept when they carry pair info. An
                   // entry with an empty pair info list stops the scan of this reply.
                   if((pairLdevInf.getVolAtrb() & 4) != 0) {
                       /* ペア情報が無い場合はループを抜ける */
                       if(pairLdevInf.getAlPairInf().size() == 0) {
                           // This break leaves only the for loop over this reply's entries, so
                           // later entries of the same reply are not examined; the batch loop goes
                           // on to the completion check below.
                           break;
                       }
                       /* 本LDEV容量情報をセット */
                       alSiPairInfList.add(pairLdevInfList[iPairLdevCnt]);
                   } else {
                       /* 対象LDEVペア属性判定(SI/TI) */
                       /* 対象LDEVボリューム属性判定(ペア構成属性ボリューム) */
                       int iFcRelation = pairLdevInf.getIFcRelation();
                       // Other entries are kept when volAtrb has bit 0x80 or getIFcRelation has
                       // bit 1 or bit 2. For example, volAtrb 0x00 with relation 2 is kept, while
                       // relation 4 alone is dropped.
                       if(((pairLdevInf.getVolAtrb() & 0x80) != 0)
                           || (iFcRelation & 1) != 0
                           || (iFcRelation & 2) != 0)
                       {
                               /* 本LDEV容量情報をセット */
                               alSiPairInfList.add(pairLdevInfList[iPairLdevCnt]);
                       }
                   }
               }

               /* 容量情報取得条件判定(List) */
               if(alSiPairInfList.size() >= alSiPairInfLdevIndex.size()) {
                   /* 全件取得済みのため抜ける */
                   break;
               }
              
               // The next batch starts at the number of entries kept so far, not at the number of
               // indexes sent. Example: with 5000 targets, if the first reply keeps 4096 entries,
               // the next request covers indexes 4096 to 4999 (904 of them); if it keeps only
               // 4000, the next batch starts at 4000.
               iStartIndex = alSiPairInfList.size();
               /* 容量情報取得回数チェック */
               if(++iPairInfGetCount >= 25) {
                   
                   /* LOG出力処理 */
                   m_strLog = "[SJmoLocalReplicationPairUpdate]getRmi:PairInfGetCount:25Over";
                   // After the 25th call without collecting as many entries as there are SI
                   // targets, the method gives up with an exception.
                   putLog(m_strLog);
                   /* LOG-AddnewException */
                   throw throwExp(
                           "SJmoLocalReplicationPairUpdate",
                           "getRmiData");
               }
           }
           
           /* ペア情報セット仕掛リスト */
           objRet.add(alSiPairInfList);
           
           /* QSペア情報取得パラメーター */
           MRCFgetQSPairParam qsPairParam = new MRCFgetQSPairParam();
           /* ペア情報参照可否属性データ取得条件(true:有効) */
           qsPairParam.setSVolEnable();
           /* LDEVインデックス抜き出しリスト作成 */
           RJiLDEVIndex[] qsPairInfLdevIndex =
                   alQsPairInfLdevIndex.toArray(new RJiLDEVIndex[alQsPairInfLdevIndex.size()]);
           /* フィルターパラメーター */
           qsPairParam.setLdevIndex(qsPairInfLdevIndex);

           /* 受信データ形(入力) */
           MRCFgetQSPairInfo_IN qsInput = new MRCFgetQSPairInfo_IN(qsPairParam);
           /* 標準情報取得問い合わせ */
           MRCFgetQSPairInfo_OUT qsOutput =
                   (MRCFgetQSPairInfo_OUT)m_supAgnt.getDataInf(qsInput, false);

           /* Nullチェック */
           if(qsOutput != null) {

               /* サマリ情報取得 */
               MRCFgetQSPairStatus qsPairStatus = qsOutput.getDataInf();
               /* サマリ情報セット */
               objRet.add(qsPairStatus);
               /* ペア毎容量情報セット */
               objRet.add(qsPairStatus.getPairInf());

           } else {
              
               /* ログ出力処理 */
               m_strLog = "[SJmoLocalReplicationPairUpdate]getRmi:getDataInf return is [qsOutPut]null";
               // A null QS reply is an error even when alQsPairInfLdevIndex is empty and the
               // request carried a zero-length array.
               putLog(m_strLog);
               /* 例外 */
               throw throwExp(
                           "SJmoLocalReplicationPairUpdate",
                           "getRmiData");
           }

        }
        catch (SJmoException moExp) {
            // Rethrows unchanged, so callers get the exception built by throwExp or raised by the
            // agent call.
            throw moExp;
        }
        // On success the list holds exactly four elements in the order SI summary, SI entries, QS
        // status, QS pair array, which is the layout setModelData requires.
        return objRet;
    }

    /**
    @brief         ローカルレプリケーションペア情報写像メソッド
                   <br><br>
    @param         objRmi 受信データ(ArrayList)
                   01.SIサマリ情報&ペア単位情報(MRCFgetPairStatusEx)
                   02.SI容量情報(ArrayList<MRCFgetPairLdev>)
                   03.QSサマリ情報(MRCFgetQSPairStatus)
                   04.QS容量情報(MRCFgetQSPairLdev[])
    @return        :True-正常
    @exception     項目設定部は、TO-DataMgrクラスメソッド呼び出しで
                   スローした例外をそのままスローする。
    */
    protected boolean setModelData(SJmoModelDataMgr dataMgr,
                                               Object objRmi) throws SJmoException {
        
        // Never changes; every invalid input ends in an exception rather than a false result.
        boolean bRet = true;
        /* SIペア情報保持List */
        ArrayList<MRCFgetPairLdev> alMrcfPairLdevList = new ArrayList<MRCFgetPairLdev>();
        /* ペア情報(配列) */
        ArrayList alObjRmi = new ArrayList();
        /* SIペアサマリー情報 */
        MRCFgetPairStatusEx rmiSiPairSummary = null;
        /* QSペアサマリー情報 */
        MRCFgetQSPairStatus rmiQsPairSummary = null;
        /* SIペア毎ボリューム情報 */
        MRCFgetPairLdev[] rmiSiPairVolInfo = null;
        /* QSペア毎ボリューム情報 */
        MRCFgetQSPairLdev[] rmiQsPairVolInfo = null;

        /*　1.引数に対して異常なデータ(null、項目外クラス型)が指定された場合は、
                 常駐ログを出力してSJmoExceptionをスローして処理を終了する。*/
        if(objRmi != null) {
            // Only an ArrayList of size four is processed; anything else is logged and rejected.
            if(objRmi instanceof ArrayList) {
                // 引数の型確認(ArrayList)判定OK、ArrayListにCAST
                alObjRmi = (ArrayList)objRmi;

                // 配列の件数が4の場合のみ処理
                if(alObjRmi.size() == 4) {
                    // 1,SIサマリー情報null判定
                    if(alObjRmi.get(0) != null) {
                        // Element 0 must be present and of type MRCFgetPairStatusEx; it becomes
                        // the SI summary.
                        if(alObjRmi.get(0) instanceof MRCFgetPairStatusEx) {
                            //　1,SIサマリー情報取得
                            rmiSiPairSummary = (MRCFgetPairStatusEx)alObjRmi.get(0);
                        } else {
                            /* 不正な型の場合 */
                            // log metote invoke
                            m_strLog = "[SJmoLocalReplicationPairUpdate]setModelData:objRmi[0] not cast MRCFgetPairStatusEx";
                            putLog(m_strLog);
                            // new Exception
                            throw throwExp(
                                    "SJmoLocalReplicationPairUpdate",
                                    "setModelData");
                        }
                    } else {
                        // objRmi nullの場合
                        m_strLog = "[SJmoLocalReplicationPairUpdate]setModelData:objRmi[0] is null";
                        putLog(m_strLog);
                        // new Exception
                        throw throwExp(
                                "SJmoLocalReplicationPairUpdate",
                                "setModelData");
                    }

                    //　2,SI容量情報null判定
                    if(alObjRmi.get(1) != null) {
                        // Element 1 must be a non-null ArrayList; its entries become the SI
                        // per-LDEV array.
                        if(alObjRmi.get(1) instanceof ArrayList) {
                            //　2,SiPairInfListにCAST
                            alMrcfPairLdevList = (ArrayList)alObjRmi.get(1);
                            
                            /* SI ボリューム容量情報用CAST */
                            if(!bSiPairSizeZeroGetChk) {
                                
                                // When the SI request used the dummy index, any entries in element
                                // 1 are discarded and an empty array is passed instead, so entries
                                // fetched for the dummy LDEV never reach the data manager.
                                rmiSiPairVolInfo =
                                        alMrcfPairLdevList.toArray(new MRCFgetPairLdev[alMrcfPairLdevList.size()]);
                                
                            } else {
                                
                                /* SIペアがない場合は、LENGTH=0のMRCFgetPairLdev[]を生成 */
                                rmiSiPairVolInfo = new MRCFgetPairLdev[0];
                            }

                        } else {
                            /* 不正な型の場合 */
                            // log metote invoke
                            m_strLog = "[SJmoLocalReplicationPairUpdate]setModelData:objRmi[1] not cast ArrayList";
                            putLog(m_strLog);
                            // new Exception
                            throw throwExp(
                                      "SJmoLocalReplicationPairUpdate",
                                      "setModelData");
                        }
                    } else {
                        // objRmi[1] nullの場合
                        m_strLog = "[SJmoLocalReplicationPairUpdate]setModelData:objRmi[1] is null";
                        putLog(m_strLog);
                        // new Exception
                        throw throwExp(
                                "SJmoLocalReplicationPairUpdate",
                                "setModelData");
                    }

                    //　3,QSサマリー情報Null判定
                    if(alObjRmi.get(2) != null) {
                        // Element 2, the QS status, must be non-null and of type
                        // MRCFgetQSPairStatus.
                        if(alObjRmi.get(2) instanceof MRCFgetQSPairStatus) {

                            //　3,QSサマリー情報取得
                            rmiQsPairSummary = (MRCFgetQSPairStatus)alObjRmi.get(2);

                        } else {
                            /* 不正な型の場合 */
                            // log metote invoke
                            m_strLog = "[SJmoLocalReplicationPairUpdate]setModelData:objRmi[2] not cast MRCFgetQSPairStatus";
                            putLog(m_strLog);
                            // new Exception
                            throw throwExp(
                                      "SJmoLocalReplicationPairUpdate",
                                      "setModelData");
                        }
                    } else {
                        // objRmi nullの場合
                        m_strLog = "[SJmoLocalReplicationPairUpdate]setModelData:objRmi[2] is null";
                        putLog(m_strLog);
                        // new Exception
                        throw throwExp(
                                "SJmoLocalReplicationPairUpdate",
                                "setModelData");
                    }

                    /* 4,QS容量情報Null判定 */
                    if(alObjRmi.get(3) != null) {
                        /* 不正な型CAST判定 */
                        if(!(alObjRmi.get(3) instanceof MRCFgetQSPairLdev[])) {
                            /* 不正な型の場合 */
                            // log metote invoke
                            m_strLog = "[SJmoLocalReplicationPairUpdate]setModelData:objRmi[3] not cast MRCFgetQSPairLdev[]";
                            // Element 3 may be null, which is treated as no QS pairs; only a
                            // non-null value of another type is rejected.
                            putLog(m_strLog);
                            // new Exception
                            throw throwExp(
                                      "SJmoLocalReplicationPairUpdate",
                                      "setModelData");
                            
                        }
                    
                        //　4,QS容量情報取得
                        rmiQsPairVolInfo = (MRCFgetQSPairLdev[])alObjRmi.get(3);

                    } else {

                        /* QSペアがない場合は、LENGTH=0のオブジェクトを生成 */
                        rmiQsPairVolInfo = new MRCFgetQSPairLdev[0];
                    }

                } else {

                    // objRmi size != 4の場合
                    m_strLog = "[SJmoLocalReplicationPairUpdate]setModelData:alobjRmi is not Size";
                    // A list of any other size is rejected here without its elements being
                    // inspected.
                    putLog(m_strLog);
                    // new Exception
                    throw throwExp(
                            "SJmoLocalReplicationPairUpdate",
                            "setModelData");
                }
            } else {
                /* 不正な型の場合 */
                // log metote invoke
                m_strLog = "[SJmoLocalReplicationPairUpdate]setModelData:objRmi not cast ArrayList";
                putLog(m_strLog);
                // new Exception
                throw throwExp(
                          "SJmoLocalReplicationPairUpdate",
                          "setModelData");
            }
        }
        else {
             // log metote invoke
             m_strLog = "[SJmoLocalReplicationPairUpdate]setModelData:objRmi is null";
             putLog(m_strLog);
             // new Exception
             throw throwExp(
                       "SJmoLocalReplicationPairUpdate",
                       "setModelData");
        }
        /* 6.TO-DataMgrクラスメソッドをコールして、自DataUpdateクラスの
               設定項目の更新・取得データの書き込みを行う。
               ＜更新メソッド＞
               [引数1]入力引数1.
               [引数2]入力引数2.
               [引数3]CUインデックス。*/
        try {
            /* サマリ情報を設定 */
            dataMgr.setRenewLocalReplicationSummary(rmiSiPairSummary, rmiQsPairSummary);

            /* LDEVペア情報segmentを設定 */
            dataMgr.setRenewLocalReplicationPairInfo(rmiSiPairVolInfo, rmiQsPairVolInfo, m_CUIndex);

        }
        catch (SJmoException moExp) {
            // そのままスロー
            throw moExp;
        }

        // Reached only after both data manager calls succeed: the summaries are set first, then
        // the per-LDEV data together with the m_CUIndex built in setPairInfoLdevIndex.
        return bRet;
    }
    
    /**
    @brief         ペア情報取得ための指定LDEVインデックスセットメソッド
                   <br><br>
    @return        void
    @exception     CUインデックスが取得できない場合はSJmoExceptionをスローする。
    */
    protected void setPairInfoLdevIndex() throws SJmoException {
        
        /* 差分部分のCUインデックス構築メソッド呼び出し */
        m_CUIndex = getDiffCuIndex();
        /* 各CUのLDEVを回し位置情報からペア情報対象LDEVかチェック */
        if (m_CUIndex != null) {
            // Each CU is scanned over LDEV numbers 0 to MAX_LDEV_CU minus 1, with LDKC fixed at 0.
            // The SI test runs first, so an LDEV matching both tests goes into the SI list only.
            for (int iCuCnt = 0; iCuCnt < m_CUIndex.length; iCuCnt++) {

                /* CU Index抜き出し */
                RJiCUIndex cuIdx = m_CUIndex[iCuCnt];
                /* 該当CU上のLDEVインデックス構築 */
                for(int iLdevCnt = 0; iLdevCnt < SJmoDataMacro_IF.MAX_LDEV_CU; iLdevCnt++) {
                    /* 対象判定用LDEVインデックス */
                    int iLdevIndex = SJmoLdevUtility.getLdevIndex((short)0, cuIdx.getSCU(), (short)iLdevCnt);
                    /* LDEV位置情報取得 */
                    int iVolPosInf = volPosInf.getIVolPosBitMap(iLdevIndex);
                    /* 対象LDEVインデックスチェック */
                    if(bSISIMFPairVolPosChk(iVolPosInf)) {
                        /* SIペア情報対象LDEVインデックス構築 */
                        alSiPairInfLdevIndex.add(Integer.valueOf(iLdevIndex));
                    } else if(bQSPairVolPosChk(iVolPosInf)) {
                        /* QSペア情報対象LDEV */
                        RJiLDEVIndex ldIdx = new RJiLDEVIndex();
                        // QS targets are kept as RJiLDEVIndex objects built from the same LDKC 0,
                        // CU and LDEV values, whereas SI targets are stored as the int index from
                        // getLdevIndex.
                        ldIdx.setLDEVIndex((short)0, cuIdx.getSCU(), (short)iLdevCnt);
                        alQsPairInfLdevIndex.add(ldIdx);
                    }
                }
            }
        } else {
            
            /* LOG関連 */
            m_strLog = "[SJmoLocalReplicationPairUpdate]m_cuIndex is null";
            // Without CU indexes neither target list can be built, so the update stops here with
            // an exception.
            putLog(m_strLog);
            /* LOG-Add new Exception */
            throw throwExp(
                       "SJmoLocalReplicationPairUpdate",
                       "setPairInfoLdevIndex");
        }
    }

    /**
    @brief         LDEVインデックス生成メソッド
                   <br><br>
    @return        int[] 作成したLDEVインデックス
    @exception     無し
    */
    private int[] iMakeDummyLdevIndex() {
        
        /* LDEVインデックス生成 */
        int[] iRet = {1};
        
        // The single value 1 is the index sent when there is no SI target, so the request still
        // returns a summary; setModelData later drops its per-LDEV entries because
        // bSiPairSizeZeroGetChk is set.
        return iRet;
    }
    
    /**
    @brief         SIペア情報対象LDEVチェック
                   <br>
                   ボリューム位置情報からSIペア情報の取得対象LDEVかを判定する。
    @param         int iVolPosInf ボリューム位置情報
    @return        true 対象ボリューム
                   false　非対象ボリューム
    @exception     無し
    */
    private boolean bSISIMFPairVolPosChk(int iVolPosInf) {
        /* 戻り値 */
        boolean bRet = false;
        /* SI/SIMFペアVOL判定 */
        if((iVolPosInf & 0x3000084) != 0) {
            // Any bit of mask 0x3000084 is enough; for example, 0x4 and 0x1000000 both return
            // true.
            bRet = true;
        }

        /* ビット0x08が無くビット0x10がある場合 */
        if(!bRet) {
            if((iVolPosInf & 0x08) == 0 &&
               (iVolPosInf & 0x10) != 0)
            {
                // Second rule: bit 0x10 counts only when 0x08 is clear, so 0x10 gives true and
                // 0x18 alone gives false.
                bRet = true;
            }
        }
        /* ビット0x100が無くビット0x200がある場合 */
        if(!bRet) {
            if((iVolPosInf & 0x100) == 0 &&
               (iVolPosInf & 0x200) != 0)
            {
                // Third rule: bit 0x200 counts only when 0x100 is clear, so 0x200 gives true and
                // 0x300 alone gives false.
                bRet = true;
            }
        }
      
        // False when none of the three rules match, for example for 0 or 0x08.
        return bRet;
    }
    
    /**
    @brief         QSペア情報対象LDEVチェック
                   <br>
                   ボリューム位置情報からQSペア情報の取得対象LDEVかを判定する。<br>
    @param         int iVolPosInf ボリューム位置情報
    @return        true 対象LDEV
                   false　非対象LDEV
    @exception     無し
    */
    private boolean bQSPairVolPosChk(int iVolPosInf) {
     
        /* 戻り値 */
        boolean bRet = false;
        
        /* QSペアLDEV判定 */
        if((iVolPosInf & 0x800000) != 0) {
            // A single bit, 0x800000, decides and other bits are ignored. For example, 0x800004
            // also matches here, though setPairInfoLdevIndex has already placed it in the SI list
            // because of bit 0x4.
            bRet = true;
        }
        
        return bRet;
    }
}
