/*
 * Keeps a storage subsystem's disk-security configuration and answers queries and edits on it.
 * Security groups name a host group and an LDEV group, host groups hold host entries with port
 * lists, and LDEV groups hold a 2048-word LDEV bitmap. The G lists hold the source data;
 * cpSetSecurityInfTbl copies them, one entry per name, into the public S lists, which the lookups,
 * consistency checks and port edits then read, so it must run before those. Lookups chain both
 * ways, host → host groups → security groups → LDEV groups → LDEV numbers and back, most steps
 * returning fresh deduplicated copies. setEqpPort fixes the port order used for sorting; without
 * it every port ID is -1 and ports stay in arrival order.
 */
package lanvivan.client.data;

import java.util.ArrayList;

import lanvivan.client.ldsec.RJLdSecMacro;

/**
 *
 * <p>タイトル : RJDataDSSecurityInf</p>
 * <p>説明　　 : DISK SECURITY情報クラス</p>
 *
 */
public class RJDataDSSecurityInf implements RJLdSecMacro {

    //Security Group Detail Information
    public static int STAT_SECGRP_DISABLE = 0;                  // ENABLE : Disable
    public static int STAT_SECGRP_ENABLE = 1;                   // ENABLE : Enable
    /**
     * The attribute codes reuse the values 0, 1 and 2 across separate fields, so a value means
     * something only beside the field it is compared with: iGrpAtrb == 1 is an access group, while
     * iRWAtrb == 1 is read only. They are static but not final, so an assignment anywhere changes
     * them for every instance.
     */
    public static int STAT_SECGRP_ATRB_POOL = 0;                      // ATTRIBUTE : Pool
    public static int STAT_SECGRP_ATRB_ACC = 1;                      // ATTRIBUTE : Access
    public static int STAT_SECGRP_ATRB_RW = 0;                      // RW ATTRIBUTE : Read/Write
    public static int STAT_SECGRP_ATRB_RO = 1;               // R/W ATTRIBUTE : Read Only
    public static int STAT_SECGRP_ATRB_PRTC = 2;                // R/W ATTRIBUTE : Protect
    public static int STAT_SECGRP_RVOL_DIS = 0;                      // R-VOLUME ATTRIBUTE : Disable R-VOL
    public static int STAT_SECGRP_RVOL_ENB = 1;                      // R-VOLUME ATTRIBUTE : Enable R-VOL
    //Volume Detail Information
    public static int STAT_VOL_ATRB_NORM = 0;                     // ATTRIBUTE : Normal Volume
    public static int STAT_VOL_ATRB_RVOL = 1;                       // ATTRIBUTE :RemoteVolume

    public int m_RJDataLdkc;
    /**
     * The three G lists are returned by getDSSecurityGrpData, getDSHostGrpData and
     * getDSLdevGrpData. The matching public S lists are rebuilt from them by cpSetSecurityInfTbl,
     * and those are what the lookup, check and port-editing methods read and change.
     * chkDisableSecGrp is the exception: it looks up LDEV and host groups in the G lists.
     */
    ArrayList m_RJDataGSecurityGrp;
    public ArrayList m_RJDataSSecurityGrp;
    ArrayList m_RJDataGHostGrp;
    public ArrayList m_RJDataSHostGrp;
    ArrayList m_RJDataGLdevGrp;
    public ArrayList m_RJDataSLdevGrp;
    /**
     * Copied into m_RJDataSSecRev at the end of cpSetSecurityInfTbl, so the S value equals the G
     * value only after that call.
     */
    int m_RJDataGSecRev = 0;               // storage subsystem REV
    public int m_RJDataSSecRev = 0;

    /**
     * Equipment port names in the order given to setEqpPort. A port's position here is its ID in
     * getPortID and sets the sort order used by setPort and ChkSelectPortCount.
     */
    public ArrayList m_RJDSEqpPort;

    /**
     * Static, so one value is shared by every instance and read back by getVolumeEquipCheck.
     */
    public static boolean m_VolEqp_Flg = false;

    /**
     * Names tested by checkLdkcSecGrpName, checkLdkcHstGrpName and checkLdkcLdvGrpName and copied
     * out by the getOtherLdkc list methods. They start as empty lists, so those checks return
     * false until entries are added.
     */
    ArrayList m_RJDataOthSecGrpName = new ArrayList();//SecGrp名称
    ArrayList m_RJDataOthHstGrpName = new ArrayList();//HstGrp名称
    ArrayList m_RJDataOthLdvGrpName = new ArrayList();//LdvGrp名称
    boolean m_RJDataOthGrpIsVarid = false;//操作したLdkc配下のグループに対して


    public RJDataDSSecurityInf() {
    }

    /**
     * getDSSecurityGrpData()
     * セキュリティグループ情報取得
     * @return ArrayList
     */
    public ArrayList getDSSecurityGrpData() {
        return m_RJDataGSecurityGrp;
    }

    /**
     * getDSHostGrpData()
     * ホストグループ情報取得
     * @return ArrayList
     */
    public ArrayList getDSHostGrpData() {
        return m_RJDataGHostGrp;
    }

    public ArrayList getDSLdevGrpData() {
        return m_RJDataGLdevGrp;
    }

    public int getDSSecRevData() {
        return m_RJDataGSecRev;
    }


    /**
     * cpSetSecurityInfTbl()
     * セキュリティ情報を画面用に引き渡し
     */
    public void cpSetSecurityInfTbl() {
        // Rebuilds all three S lists from scratch, so earlier in-place edits to them, such as port
        // changes from addPortToHostGrp, are discarded. Each G list must be non-null because its
        // size is read directly. A null entry ends that list's copy early, and a name that already
        // appears is skipped, so the first group with a given name wins. Each kept group is a new
        // object made by the addDS*Grp methods.
        m_RJDataSSecurityGrp = new ArrayList();//ldkc_array,//security_group
        m_RJDataSHostGrp = new ArrayList();//ldkc_array,//HOST group
        m_RJDataSLdevGrp = new ArrayList();//ldkc_array,//LDEV group
        RJDataDSSecurityGrp sgrp = null;
        for (int i = 0; i < m_RJDataGSecurityGrp.size(); i++) {
            sgrp = (RJDataDSSecurityGrp) m_RJDataGSecurityGrp.get(i);
            if (sgrp == null)break;
            addDSSecurityGrp(m_RJDataSSecurityGrp, sgrp);
        }

        RJDataDSHostGrp shgrp = null;
        for (int i = 0; i < m_RJDataGHostGrp.size(); i++) {
            shgrp = (RJDataDSHostGrp) m_RJDataGHostGrp.get(i);
            if (shgrp == null)break;
            addDSHostGrp(m_RJDataSHostGrp, shgrp);
        }

        RJDataDSLdevGrp lgrp = null;
        for (int i = 0; i < m_RJDataGLdevGrp.size(); i++) {
            lgrp = (RJDataDSLdevGrp) m_RJDataGLdevGrp.get(i);
            if (lgrp == null)break;
            addDSLdevGrp(m_RJDataSLdevGrp, lgrp);
        }
        m_RJDataSSecRev = m_RJDataGSecRev;
    }

    /**
     * Sets the bit for ldev in LdevBmp through setLdevBitMapOn; ldev must be non-null because it
     * is unboxed.
     */
    public void addDSLdev(int[] LdevBmp, Integer ldev) {
        setLdevBitMapOn(LdevBmp, ldev.intValue());
    }

    /**
     * Adds a copy of Dst only when no group already in the list has the same name. Names are
     * compared only when both are non-null, so a group with a null name is always added. The scan
     * stops at the first null entry, so duplicates after it are not seen. addDSHostGrp and
     * addDSSecurityGrp follow the same pattern.
     */
    public void addDSLdevGrp(ArrayList LdevGrp, RJDataDSLdevGrp Dst) {
        boolean flg = false;
        for (int i = 0; i < LdevGrp.size(); i++) {
            RJDataDSLdevGrp grp = (RJDataDSLdevGrp) LdevGrp.get(i);
            if (grp == null)break;
            if (grp.szGrpName != null && Dst.szGrpName != null) {
                if (grp.szGrpName.equals(Dst.szGrpName)) {
                    flg = true;
                    break;
                }
            }
        }

        if (!flg) {
            RJDataDSLdevGrp ldg = new RJDataDSLdevGrp();
            cpDSLdevGrp(ldg, Dst);
            LdevGrp.add(ldg);
        }
    }

    /**
     * Copies the name and a fresh 2048-int bitmap, so setting bits on Dst afterwards leaves Src
     * unchanged. Src.iLdevBmp must hold at least 2048 entries.
     */
    public void cpDSLdevGrp(RJDataDSLdevGrp Dst, RJDataDSLdevGrp Src) {
        if (Dst == null) {
            Dst = new RJDataDSLdevGrp();
        }
        Dst.szGrpName = Src.szGrpName;
        Dst.iLdevBmp = new int[2048];
        for (int i = 0; i < 2048; i++) {
            Dst.iLdevBmp[i] = Src.iLdevBmp[i];
        }
    }

    /**
     * Splits ldev into its controller part (upper 16 bits) and number (lower 16 bits), then tests
     * that bit in the first S LDEV group named ldgrp. Returns false when no group matches, when
     * ldgrp is null or when a null entry comes first. Example: ldev 0x00010025 gives ctl 1 and
     * number 37, which isRegistLdev reads at word 9 with mask 0x04000000.
     */
    public boolean checkDSLdevGrpInLdev(String ldgrp, int ldev) {
        boolean ret = false;

        for (int i = 0; i < m_RJDataSLdevGrp.size(); i++) {
            RJDataDSLdevGrp grp = (RJDataDSLdevGrp) m_RJDataSLdevGrp.get(i);
            if (grp == null)break;
            if (grp.szGrpName != null && ldgrp != null) {
                if (grp.szGrpName.equals(ldgrp)) {
                    int ldev_ctl = (ldev & 0xffff0000) >>> 16;
                    int ldev_num = ldev & 0x0000ffff;
                    ret = isRegistLdev(grp.iLdevBmp, ldev_ctl, ldev_num);
                    break;
                }
            }
        }

        return ret;
    }

    /**
     * Copies every field and builds a new port list holding the same port strings up to the first
     * null port, so adding or removing ports on Dst leaves Src's list unchanged. Src.szPort must
     * be non-null.
     */
    public void cpDSHostInf(RJDataDSHostInf Dst, RJDataDSHostInf Src) {
        Dst.szType = Src.szType;
        Dst.szModel = Src.szModel;
        Dst.szLPAR = Src.szLPAR;
        Dst.szSeqNum = Src.szSeqNum;
        Dst.szTag = Src.szTag;
        Dst.iExtend = Src.iExtend;
        Dst.iEnable = Src.iEnable;
        Dst.szPort = new ArrayList();
        for (int i = 0; i < Src.szPort.size(); i++) {
            String port = (String) Src.szPort.get(i);
            if (port == null)break;
            Dst.szPort.add(port);
        }
    }

    /**
     * Adds a copy of Dst unless a host already in the list matches it by cmpDSHostInf with ports
     * ignored. In that case the earlier entry and its port list are kept, so two entries for one
     * host with different ports collapse to the first.
     */
    public void addDSHostInf(ArrayList HostInf, RJDataDSHostInf Dst) {
        boolean flg = false;
        for (int i = 0; i < HostInf.size(); i++) {
            RJDataDSHostInf inf = (RJDataDSHostInf) HostInf.get(i);
            if (inf == null)break;
            if (cmpDSHostInf(inf, Dst, false)) {
                flg = true;
                break;
            }
        }

        if (!flg) {   // not exists?
            RJDataDSHostInf hi = new RJDataDSHostInf();
            cpDSHostInf(hi, Dst);

            HostInf.add(hi);
        }
    }

    public void addDSHostGrp(ArrayList HostGrp, RJDataDSHostGrp Dst) {
        boolean flg = false;
        for (int i = 0; i < HostGrp.size(); i++) {
            RJDataDSHostGrp grp = (RJDataDSHostGrp) HostGrp.get(i);
            if (grp == null)break;
            if (grp.szGrpName != null && Dst.szGrpName != null) {
                if (grp.szGrpName.equals(Dst.szGrpName)) {
                    flg = true;
                    break;
                }
            }
        }

        if (!flg) {   // not exists?
            RJDataDSHostGrp hg = new RJDataDSHostGrp();
            cpDSHostGrp(hg, Dst);

            HostGrp.add(hg);
        }
    }

    /**
     * Deep-copies the host list: each host up to the first null goes through cpDSHostInf into a
     * new list, so port edits on the copy never reach Src.
     */
    public void cpDSHostGrp(RJDataDSHostGrp Dst, RJDataDSHostGrp Src) {
        Dst.szGrpName = Src.szGrpName;
        Dst.m_RJDataDSHostInf = new ArrayList();
        for (int i = 0; i < Src.m_RJDataDSHostInf.size(); i++) {
            RJDataDSHostInf hinf = (RJDataDSHostInf) Src.m_RJDataDSHostInf.get(i);
            if (hinf == null)break;
            RJDataDSHostInf hi = new RJDataDSHostInf();
            cpDSHostInf(hi, hinf);
            Dst.m_RJDataDSHostInf.add(hi);
        }
    }

    /**
     * Returns false when sec, with host group hgrp and LDEV group lgrp, shares an LDEV with
     * another S security group but differs from it in group attribute, R-VOL flag or read/write
     * attribute. A pair is compared only if both pass chkDisableSecGrp, and the first overlapping
     * word decides each pair. Entries with sec's own name are skipped. mode becomes
     * chkDisableSecGrp's flg for sec only, deciding whether sec's host group is checked.
     */
    public boolean checkDSDuplicateSecGrp(RJDataDSSecurityGrp sec, RJDataDSHostGrp hgrp,
                                          RJDataDSLdevGrp lgrp, boolean mode) {
        for (int ri = 0; ri < m_RJDataSSecurityGrp.size(); ri++) {
            RJDataDSSecurityGrp rsec = (RJDataDSSecurityGrp) m_RJDataSSecurityGrp.get(ri);
            if (sec.szGrpName.equals(rsec.szGrpName))continue;
            if (rsec.szLdevGrp == null)continue;

            // getDSLdevGrpToLdevData returns an all-zero map for an unknown name, so such a group
            // never overlaps.
            int[] rsgbmp = getDSLdevGrpToLdevData(rsec.szLdevGrp);

            for (int i = 0; i < 2048; i++) {
                // A non-zero AND means both bitmaps have the same LDEV bit set; for example
                // 0x04000000 and 0x0C000000 give 0x04000000.
                int b = lgrp.iLdevBmp[i] & rsgbmp[i];
                if (b != 0) {
                    boolean check0 = true;
                    boolean check1 = true;
                    check0 = chkDisableSecGrp(sec, hgrp.szGrpName, lgrp.szGrpName, mode ? true : false);
                    check1 = chkDisableSecGrp(rsec, rsec.szHostGrp, rsec.szLdevGrp, true);
                    // This break leaves only the bitmap loop; the outer loop goes on with the next
                    // security group.
                    if (check0 == false || check1 == false) {
                        break;
                    }
                    if (sec.iGrpAtrb != rsec.iGrpAtrb) {
                        return false;
                    }
                    if (sec.iRVolFlg != rsec.iRVolFlg) {
                        return false;
                    }
                    if (sec.iRWAtrb != rsec.iRWAtrb) {
                        return false;
                    }
                    break;
                }
            }
        }
        return true;
    }

    /**
     * Same test as checkDSDuplicateSecGrp, except that sec's own host group name is used and the
     * host-group check always runs for both groups.
     */
    public boolean checkDSSecGrpInLdev(RJDataDSSecurityGrp sec, RJDataDSLdevGrp lgrp) {
        for (int ri = 0; ri < m_RJDataSSecurityGrp.size(); ri++) {
            RJDataDSSecurityGrp rsec = (RJDataDSSecurityGrp) m_RJDataSSecurityGrp.get(ri);
            if (sec.szGrpName.equals(rsec.szGrpName))continue;
            if (rsec.szLdevGrp == null)continue;

            int[] rsgbmp = getDSLdevGrpToLdevData(rsec.szLdevGrp);

            for (int i = 0; i < 2048; i++) {
                int b = lgrp.iLdevBmp[i] & rsgbmp[i];
                if (b != 0) {
                    boolean check0 = true;
                    boolean check1 = true;
                    check0 = chkDisableSecGrp(sec, sec.szHostGrp, lgrp.szGrpName, true);
                    check1 = chkDisableSecGrp(rsec, rsec.szHostGrp, rsec.szLdevGrp, true);
                    if (check0 == false || check1 == false) {
                        break;
                    }
                    if (sec.iGrpAtrb != rsec.iGrpAtrb) {
                        return false;
                    }
                    if (sec.iRVolFlg != rsec.iRVolFlg) {
                        return false;
                    }
                    if (sec.iRWAtrb != rsec.iRWAtrb) {
                        return false;
                    }
                    break;
                }
            }
        }
        return true;
    }

    /**
     * True only when the first S host group named hg holds a host matching hstinf by cmpDSHostInf
     * with ports ignored. The search stops at that group whether or not the host is found, and a
     * null entry in either list ends it with false.
     */
    public boolean checkDSHostGrpInHost(String hg, RJDataDSHostInf hstinf) {
        boolean ret = false;
        for (int i = 0; i < m_RJDataSHostGrp.size(); i++) {
            RJDataDSHostGrp grp = (RJDataDSHostGrp) m_RJDataSHostGrp.get(i);
            if (grp == null)return ret;
            if (grp.szGrpName != null && hg != null) {
                if (grp.szGrpName.equals(hg)) {
                    for (int j = 0; j < grp.m_RJDataDSHostInf.size(); j++) {
                        RJDataDSHostInf inf = (RJDataDSHostInf) grp.m_RJDataDSHostInf.get(j);
                        if (inf == null)return ret;
                        if (cmpDSHostInf(inf, hstinf, false)) {
                            return true;
                        }
                    }
                    return ret;
                }
            }
        }
        return ret;
    }

    /**
     * Matches two hosts on type, model, sequence number and iExtend exactly, and on LPAR ignoring
     * case; szTag and iEnable are not compared. With port_flg the port lists must also pass
     * chkHostPort. Src's string fields must be non-null because equals is called on them.
     */
    public boolean cmpDSHostInf(RJDataDSHostInf Src, RJDataDSHostInf Dst, boolean port_flg) {
        boolean ret = false;

        if (Src.szType.equals(Dst.szType)) {
            if (Src.szModel.equals(Dst.szModel)) {
                if (Src.szLPAR.equalsIgnoreCase(Dst.szLPAR)) {
                    if (Src.szSeqNum.equals(Dst.szSeqNum)) {
                        if ((Src.iExtend == Dst.iExtend)) {
                            if (port_flg) {
                                boolean flg_get = false;

                                flg_get = chkHostPort(Src.szPort, Dst.szPort);
                                if (flg_get == true) {
                                    ret = true;
                                }
                            } else {
                                ret = true;
                            }
                        }
                    }
                }
            }
        }
        return ret;
    }

    /**
     * Returns true when the group counts as active: not null, not disabled, and with LDEV content.
     * If its own szLdevGrp is null or empty, a non-empty lgrp is enough. Otherwise the G LDEV
     * group named lgrp, not szLdevGrp, must have a bit set, and a name not found passes. With flg,
     * an access group needs a non-empty hgrp whose G host group, if found, holds a host. A null
     * entry reached in these lists returns false.
     */
    public boolean chkDisableSecGrp(RJDataDSSecurityGrp sgrp, String hgrp, String lgrp, boolean flg) {
        if (sgrp == null) {
            return false;
        }
        if (sgrp.iEnable == STAT_SECGRP_DISABLE) {
            return false;
        }
        if (sgrp.szLdevGrp == null) {
            if (lgrp == null) {
                return false;
            } else if (lgrp.length() == 0) {
                return false;
            }
        } else if (sgrp.szLdevGrp.length() == 0) {
            if (lgrp == null) {
                return false;
            } else if (lgrp.length() == 0) {
                return false;
            }
        } else {
            ArrayList ldlist = getDSLdevGrpData();
            if (ldlist == null) {
                return false;
            } else {
                for (int k = 0; k < ldlist.size(); k++) {
                    RJDataDSLdevGrp ldg = (RJDataDSLdevGrp) ldlist.get(k);
                    if (ldg == null) {
                        return false;
                    }
                    // ldg.szGrpName must be non-null here because equals is called on it.
                    if (ldg.szGrpName.equals(lgrp)) {
                        if (!chkLdvInLdvGrp(ldg)) {   // not find LDEV in Ldev Group
                            return false;
                        }
                    }
                }
            }
        }

        // When flg is false the host check is skipped entirely; this is how checkDSDuplicateSecGrp
        // with mode false tests sec on its LDEV side alone.
        if (flg) {
            if (sgrp.iGrpAtrb == STAT_SECGRP_ATRB_ACC) { //Access Grp?
                if (hgrp == null) {
                    return false;
                } else if (hgrp.length() == 0) {
                    return false;
                }
                ArrayList ildlist = getDSHostGrpData();
                if (ildlist == null)return false;
                for (int i = 0; i < ildlist.size(); i++) {
                    RJDataDSHostGrp rgrp = (RJDataDSHostGrp) ildlist.get(i);
                    if (rgrp == null) {
                        return false;
                    }
                    if (rgrp.szGrpName.equals(hgrp)) {
                        if (rgrp.m_RJDataDSHostInf == null) {
                            return false;
                        } else if (rgrp.m_RJDataDSHostInf.size() == 0) {
                            return false;
                        }
                    }
                }
            }
        }
        return true;
    }

    /**
     * Deduplicates by name like addDSLdevGrp. The copy shares the name strings but is a separate
     * object, so changing its attributes leaves Dst unchanged.
     */
    public void addDSSecurityGrp(ArrayList SecurityGrp, RJDataDSSecurityGrp Dst) {
        boolean flg = false;
        for (int i = 0; i < SecurityGrp.size(); i++) {
            RJDataDSSecurityGrp grp = (RJDataDSSecurityGrp) SecurityGrp.get(i);
            if (grp == null)break;
            if (grp.szGrpName != null && Dst.szGrpName != null) {
                if (grp.szGrpName.equals(Dst.szGrpName)) {
                    flg = true;
                    break;
                }
            }
        }

        if (!flg) {   // not exists?
            RJDataDSSecurityGrp sg = new RJDataDSSecurityGrp();
            cpDSSecurityGrp(sg, Dst);

            SecurityGrp.add(sg);
        }
    }

    public void cpDSSecurityGrp(RJDataDSSecurityGrp Dst, RJDataDSSecurityGrp Src) {
        Dst.iEnable = Src.iEnable;
        Dst.iGrpAtrb = Src.iGrpAtrb;
        Dst.iRVolFlg = Src.iRVolFlg;
        Dst.iRWAtrb = Src.iRWAtrb;
        Dst.szHostGrp = Src.szHostGrp;
        Dst.szLdevGrp = Src.szLdevGrp;
        Dst.szGrpName = Src.szGrpName;
    }

    /**
     * Returns a copy of the bitmap of the first S LDEV group named szLdevGrpName. The map is all
     * zeros if the name is null or is not found before a null entry. Callers may change the result
     * without touching the group.
     */
    public int[] getDSLdevGrpToLdevData(String szLdevGrpName) {
        int[] lgbmp = new int[2048];
        for (int i = 0; i < m_RJDataSLdevGrp.size(); i++) {
            RJDataDSLdevGrp grp = (RJDataDSLdevGrp) m_RJDataSLdevGrp.get(i);
            if (grp == null)break;
            if (grp.szGrpName != null && szLdevGrpName != null) {
                if (grp.szGrpName.equals(szLdevGrpName)) {
                    for (int j = 0; j < 2048; j++) {
                        lgbmp[j] = grp.iLdevBmp[j];
                    }
                    break;
                }
            }
        }

        return lgbmp;
    }

    /**
     * Returns copies of every S LDEV group whose bitmap has ldev's bit set, one per name, with
     * ldev split into controller and number as in checkDSLdevGrpInLdev.
     */
    public ArrayList getDSLdevToLdevGrpData(int ldev) {
        int ldev_ctl;
        int ldev_num;
        RJDataDSLdevGrp grp = null;
        ArrayList Grp = new ArrayList();

        ldev_ctl = (ldev & 0xFFFF0000) >> 16;
        ldev_num = ldev & 0x0000FFFF;
        for (int i = 0; i < m_RJDataSLdevGrp.size(); i++) {
            grp = (RJDataDSLdevGrp) m_RJDataSLdevGrp.get(i);
            if (grp == null)break;
            if (isRegistLdev(grp.iLdevBmp, ldev_ctl, ldev_num)) {
                addDSLdevGrp(Grp, grp);
            }
        }
        return Grp;
    }

    /**
     * Copies of the hosts in the first S host group named szHostGrpName, deduplicated by
     * cmpDSHostInf without ports. Empty if the name is null or not found; a null host ends the
     * copy early.
     */
    public ArrayList getDSHostGrpToHostData(String szHostGrpName) {
        RJDataDSHostGrp grp = null;
        ArrayList hinf = new ArrayList();

        for (int i = 0; i < m_RJDataSHostGrp.size(); i++) {
            grp = (RJDataDSHostGrp) m_RJDataSHostGrp.get(i);
            if (grp == null)break;
            if (grp.szGrpName != null && szHostGrpName != null) {
                if (grp.szGrpName.equals(szHostGrpName)) {
                    for (int j = 0; j < grp.m_RJDataDSHostInf.size(); j++) {
                        RJDataDSHostInf inf = (RJDataDSHostInf) grp.m_RJDataDSHostInf.get(j);
                        if (inf == null)return hinf;
                        addDSHostInf(hinf, inf);
                    }
                    return hinf;
                }
            }
        }
        return hinf;
    }

    /**
     * Copies of every S host group that holds a host matching Dst with ports ignored. Each group
     * is added at most once because the inner loop breaks on the first match.
     */
    public ArrayList getDSHostToHostGrpData(RJDataDSHostInf Dst) {
        ArrayList hgrp = new ArrayList();
        RJDataDSHostGrp grp = null;
        RJDataDSHostInf inf = null;
        boolean ret = false;

        for (int i = 0; i < m_RJDataSHostGrp.size(); i++) {
            grp = (RJDataDSHostGrp) m_RJDataSHostGrp.get(i);
            if (grp == null)break;
            for (int j = 0; j < grp.m_RJDataDSHostInf.size(); j++) {
                inf = (RJDataDSHostInf) grp.m_RJDataDSHostInf.get(j);
                if (inf == null)break;
                if (cmpDSHostInf(inf, Dst, false)) {
                    addDSHostGrp(hgrp, grp);
                    break;
                }
            }
        }
        return hgrp;
    }

    /**
     * Walks host → security groups (through getDSHostToSecGrpData) → LDEV groups. For each
     * security group it re-checks through checkDSHostGrpInHost that the host is in the first S
     * host group of that name. It then adds a copy of the first S LDEV group named by szLdevGrp.
     * Security groups with no host or LDEV group name are skipped.
     */
    public ArrayList getDSHostToLdevGrpData(RJDataDSHostInf Dst) {
        ArrayList ldevgrp = new ArrayList();
        RJDataDSSecurityGrp sgrp = null;
        RJDataDSLdevGrp ldev = null;

        ArrayList Grp = getDSHostToSecGrpData(Dst);
        for (int i = 0; i < Grp.size(); i++) {
            sgrp = (RJDataDSSecurityGrp) Grp.get(i);
            if (sgrp == null)break;

            if (sgrp.szHostGrp == null) {
            } else if (checkDSHostGrpInHost(sgrp.szHostGrp, Dst)) {
                if (sgrp.szLdevGrp == null) {
                } else {
                    for (int j = 0; j < m_RJDataSLdevGrp.size(); j++) {
                        ldev = (RJDataDSLdevGrp) m_RJDataSLdevGrp.get(j);
                        if (ldev == null)break;
                        if (ldev.szGrpName == null) {
                        } else if (sgrp.szLdevGrp == null) {
                        } else if (ldev.szGrpName.equals(sgrp.szLdevGrp)) {
                            addDSLdevGrp(ldevgrp, ldev);
                            break;
                        }
                    }
                }
            }
        }
        return ldevgrp;
    }

    /**
     * Finds the first S security group named szSecGrpName and returns at most one copy: the first
     * S host group named by its szHostGrp. The outer loop breaks after that group whether or not
     * the host group was found, so later security groups with the same name are never used.
     */
    public ArrayList getDSSecGrpToHostGrpData(String szSecGrpName) {
        ArrayList hstgrp = new ArrayList();
        RJDataDSSecurityGrp sgrp = null;
        RJDataDSHostGrp grp = null;

        for (int i = 0; i < m_RJDataSSecurityGrp.size(); i++) {
            sgrp = (RJDataDSSecurityGrp) m_RJDataSSecurityGrp.get(i);
            if (sgrp == null)break;

            if (sgrp.szGrpName == null) {
            } else if (szSecGrpName == null) {
            } else if (sgrp.szGrpName.equals(szSecGrpName)) {
                if (sgrp.szHostGrp == null) {
                    break;
                }
                for (int j = 0; j < m_RJDataSHostGrp.size(); j++) {
                    grp = (RJDataDSHostGrp) m_RJDataSHostGrp.get(j);
                    if (grp == null)return hstgrp;
                    if (sgrp.szHostGrp == null) {
                    } else if (grp.szGrpName == null) {
                    } else if (sgrp.szHostGrp.equals(grp.szGrpName)) {
                        addDSHostGrp(hstgrp, grp);
                        break;
                    }
                }
                break;
            }
        }
        return hstgrp;
    }

    /**
     * LDEV-group counterpart of getDSSecGrpToHostGrpData, with the same first-match rules.
     */
    public ArrayList getDSSecGrpToLdevGrpData(String szSecGrpName) {
        ArrayList ldevgrp = new ArrayList();
        RJDataDSSecurityGrp sgrp = null;
        RJDataDSLdevGrp grp = null;

        for (int i = 0; i < m_RJDataSSecurityGrp.size(); i++) {
            sgrp = (RJDataDSSecurityGrp) m_RJDataSSecurityGrp.get(i);
            if (sgrp == null)break;

            if (sgrp.szGrpName == null) {
            } else if (szSecGrpName == null) {
            } else if (sgrp.szGrpName.equals(szSecGrpName)) {
                if (sgrp.szLdevGrp == null) {
                    break;
                }
                for (int j = 0; j < m_RJDataSLdevGrp.size(); j++) {
                    grp = (RJDataDSLdevGrp) m_RJDataSLdevGrp.get(j);
                    if (grp == null)return ldevgrp;
                    if (sgrp.szLdevGrp == null) {
                    } else if (grp.szGrpName == null) {
                    } else if (sgrp.szLdevGrp.equals(grp.szGrpName)) {
                        addDSLdevGrp(ldevgrp, grp);
                        break;
                    }
                }
                break;
            }
        }
        return ldevgrp;
    }

    /**
     * Returns the hosts found in other S host groups but not in the group named szHostGrpName,
     * each once. The first pass collects the named group's hosts; the second tests each host of
     * every other group against them with ports ignored. Example: G1 holds A and B, G2 holds B and
     * C, so asking for G1 returns [C]. A null name gives an empty list because both passes skip
     * every group.
     */
    public ArrayList getDSHostGrpToNoRegHostData(String szHostGrpName) {
        RJDataDSHostGrp grp = null;
        ArrayList hReg_ostinf = new ArrayList();
        ArrayList hNoReg_ostinf = new ArrayList();
        boolean check = false;

        for (int i = 0; i < m_RJDataSHostGrp.size(); i++) {
            grp = (RJDataDSHostGrp) m_RJDataSHostGrp.get(i);
            if (grp == null)break;
            if (grp.szGrpName != null && szHostGrpName != null) {
                if (grp.szGrpName.equals(szHostGrpName)) {
                    for (int j = 0; j < grp.m_RJDataDSHostInf.size(); j++) {
                        RJDataDSHostInf inf = (RJDataDSHostInf) grp.m_RJDataDSHostInf.get(j);
                        if (inf == null)break;
                        addDSHostInf(hReg_ostinf, inf);
                    }
                    break;
                }
            }
        }

        for (int i = 0; i < m_RJDataSHostGrp.size(); i++) {
            grp = (RJDataDSHostGrp) m_RJDataSHostGrp.get(i);
            if (grp == null)break;
            if (grp.szGrpName != null && szHostGrpName != null) {
                if (!grp.szGrpName.equals(szHostGrpName)) {
                    for (int j = 0; j < grp.m_RJDataDSHostInf.size(); j++) {
                        check = false;
                        RJDataDSHostInf inf = (RJDataDSHostInf) grp.m_RJDataDSHostInf.get(j);
                        if (inf == null)break;
                        for (int k = 0; k < hReg_ostinf.size(); k++) {
                            RJDataDSHostInf rinf = (RJDataDSHostInf) hReg_ostinf.get(k);
                            if (rinf == null)break;
                            if (cmpDSHostInf(inf, rinf, false)) {
                                check = true;
                                break;
                            }
                        }
                        if (!check) {
                            addDSHostInf(hNoReg_ostinf, inf);
                        }
                    }
                }
            }
        }
        return hNoReg_ostinf;
    }

    /**
     * Each group's bitmap overwrites ldevbmp rather than being ORed. This is enough because
     * getDSSecGrpToLdevGrpData returns at most one group. An unknown name gives an all-zero map.
     */
    public int[] getDSSecGrpToLdevData(String szSecGrpName) {
        int[] ldevbmp = new int[2048];
        ArrayList lgdata = getDSSecGrpToLdevGrpData(szSecGrpName);
        for (int i = 0; i < lgdata.size(); i++) {
            RJDataDSLdevGrp grp = (RJDataDSLdevGrp) lgdata.get(i);
            if (grp == null)continue;
            for (int j = 0; j < 2048; j++) {
                ldevbmp[j] = grp.iLdevBmp[j];
            }
        }
        return ldevbmp;
    }

    /**
     * Hosts of the security group's host group, copied and deduplicated with ports ignored.
     */
    public ArrayList getDSSecGrpToHostData(String szSecGrpName) {
        ArrayList hostinf = new ArrayList();
        ArrayList hgdata = getDSSecGrpToHostGrpData(szSecGrpName);
        for (int i = 0; i < hgdata.size(); i++) {
            RJDataDSHostGrp grp = (RJDataDSHostGrp) hgdata.get(i);
            if (grp == null)continue;
            for (int j = 0; j < grp.m_RJDataDSHostInf.size(); j++) {
                RJDataDSHostInf rinf = (RJDataDSHostInf) grp.m_RJDataDSHostInf.get(j);
                if (rinf == null)continue;
                addDSHostInf(hostinf, rinf);
            }
        }
        return hostinf;
    }

    /**
     * Security groups whose szHostGrp names any host group holding Dst. addDSSecurityGrp keeps one
     * copy per name, so a security group reached through two host groups appears once.
     */
    public ArrayList getDSHostToSecGrpData(RJDataDSHostInf Dst) {
        ArrayList sgrp = new ArrayList();
        RJDataDSSecurityGrp sgrp_inf = null;
        boolean ret = false;
        ArrayList hgdata = getDSHostToHostGrpData(Dst);

        for (int i = 0; i < hgdata.size(); i++) {
            RJDataDSHostGrp grp = (RJDataDSHostGrp) hgdata.get(i);
            if (grp == null)break;
            for (int j = 0; j < m_RJDataSSecurityGrp.size(); j++) {
                sgrp_inf = (RJDataDSSecurityGrp) m_RJDataSSecurityGrp.get(j);
                if (sgrp_inf == null)break;
                if (sgrp_inf.szHostGrp == null) {
                } else if (grp.szGrpName == null) {
                } else if (sgrp_inf.szHostGrp.equals(grp.szGrpName)) {
                    addDSSecurityGrp(sgrp, sgrp_inf);
                }
            }
        }
        return sgrp;
    }

    /**
     * ORs the bitmaps of every LDEV group reachable from the host, so an LDEV in several groups is
     * listed once. It then expands the union into LDEV numbers in ascending order.
     */
    public ArrayList getDSHostToLdevData(RJDataDSHostInf Dst) {
        int[] ldev_map;
        ArrayList ldev = new ArrayList();
        ldev_map = new int[2048];
        ArrayList lgrp = getDSHostToLdevGrpData(Dst);
        for (int i = 0; i < lgrp.size(); i++) {
            RJDataDSLdevGrp grp = (RJDataDSLdevGrp) lgrp.get(i);
            if (grp == null)continue;
            int[] lgbmp = grp.iLdevBmp;
            for (int j = 0; j < 2048; j++) {
                ldev_map[j] |= lgbmp[j];
            }
        }
        ldev = getLdevIdFromBitMap(ldev_map);
        return ldev;
    }

    /**
     * Reverse chain from an LDEV: first the LDEV groups that hold it, then every S security group
     * whose szLdevGrp names one of them, one copy per name.
     */
    public ArrayList getDSLdevToSecGrpData(int ldev) {
        ArrayList sgrp = new ArrayList();
        ArrayList ldevgrp = new ArrayList();
        RJDataDSSecurityGrp sgrp_inf = null;

        ldevgrp = getDSLdevToLdevGrpData(ldev);

        for (int i = 0; i < ldevgrp.size(); i++) {
            RJDataDSLdevGrp grp = (RJDataDSLdevGrp) ldevgrp.get(i);
            if (grp == null)break;
            for (int j = 0; j < m_RJDataSSecurityGrp.size(); j++) {
                sgrp_inf = (RJDataDSSecurityGrp) m_RJDataSSecurityGrp.get(j);
                if (sgrp_inf == null)break;
                if (sgrp_inf.szLdevGrp == null) {
                } else if (grp.szGrpName == null) {
                } else if (sgrp_inf.szLdevGrp.equals(grp.szGrpName)) {
                    addDSSecurityGrp(sgrp, sgrp_inf);
                }
            }
        }
        return sgrp;
    }

    /**
     * For each such security group, copies the first S host group named by its szHostGrp.
     */
    public ArrayList getDSLdevToHostGrpData(int ldev) {
        ArrayList hostgrp = new ArrayList();
        ArrayList sgrp = new ArrayList();
        RJDataDSHostGrp hgrp_inf = null;

        sgrp = getDSLdevToSecGrpData(ldev);

        for (int i = 0; i < sgrp.size(); i++) {
            RJDataDSSecurityGrp grp = (RJDataDSSecurityGrp) sgrp.get(i);
            if (grp == null)break;
            for (int j = 0; j < m_RJDataSHostGrp.size(); j++) {
                hgrp_inf = (RJDataDSHostGrp) m_RJDataSHostGrp.get(j);
                if (hgrp_inf == null)break;
                if (grp.szHostGrp == null) {
                } else if (hgrp_inf.szGrpName == null) {
                } else if (grp.szHostGrp.equals(hgrp_inf.szGrpName)) {
                    addDSHostGrp(hostgrp, hgrp_inf);
                    break;
                }
            }
        }
        return hostgrp;
    }

    /**
     * Last step of the LDEV → host chain. A host in several host groups is kept once, with the
     * ports of its first occurrence.
     */
    public ArrayList getDSLdevToHostData(int ldev) {
        ArrayList hostinf = new ArrayList();
        ArrayList hostgrp = new ArrayList();
        RJDataDSHostInf hinf = null;

        hostgrp = getDSLdevToHostGrpData(ldev);
        for (int i = 0; i < hostgrp.size(); i++) {
            RJDataDSHostGrp grp = (RJDataDSHostGrp) hostgrp.get(i);
            if (grp == null)break;
            for (int j = 0; j < grp.m_RJDataDSHostInf.size(); j++) {
                hinf = (RJDataDSHostInf) grp.m_RJDataDSHostInf.get(j);
                if (hinf == null)break;
                addDSHostInf(hostinf, hinf);
            }
        }
        return hostinf;
    }

    /**
     * Returns the hosts registered in any S host group that match no host in al, with ports
     * ignored. A null al gives an empty list, and null entries in al are skipped. Example:
     * registered A, B and C with al = [B] gives [A, C]. The overload below does the same against a
     * caller-supplied host-group list.
     */
    public ArrayList getDSInputHostData(ArrayList al) {
        RJDataDSHostInf hinf = null;
        RJDataDSHostInf rinf = null;
        ArrayList hNoReg_ostinf = new ArrayList();
        boolean check = false;


        if (al == null) {
            return new ArrayList();
        }

        ArrayList hReg_ostinf = getAllRegistGroupHost();

        for (int j = 0; j < hReg_ostinf.size(); j++) {
            hinf = (RJDataDSHostInf) hReg_ostinf.get(j);
            if (hinf == null)break;
            check = false;
            for (int k = 0; k < al.size(); k++) {
                rinf = (RJDataDSHostInf) al.get(k);
                if (rinf == null)continue;
                if (cmpDSHostInf(hinf, rinf, false)) {   // Registed HOST WWN ?
                    check = true;
                    break;
                }
            }
            if (!check) {
                addDSHostInf(hNoReg_ostinf, hinf);
            }
        }
        return hNoReg_ostinf;
    }

    public ArrayList getDSInputHostData(ArrayList al, ArrayList grarray) {
        RJDataDSHostInf hinf = null;
        RJDataDSHostInf rinf = null;
        ArrayList hNoReg_ostinf = new ArrayList();
        boolean check = false;


        if (al == null) {
            return new ArrayList();
        }

        ArrayList hReg_ostinf = getAllRegistGroupHost(grarray);

        for (int j = 0; j < hReg_ostinf.size(); j++) {
            hinf = (RJDataDSHostInf) hReg_ostinf.get(j);
            if (hinf == null)break;
            check = false;
            for (int k = 0; k < al.size(); k++) {
                rinf = (RJDataDSHostInf) al.get(k);
                if (rinf == null)continue;
                if (cmpDSHostInf(hinf, rinf, false)) {   // Registed HOST WWN ?
                    check = true;
                    break;
                }
            }
            if (!check) {
                addDSHostInf(hNoReg_ostinf, hinf);
            }
        }
        return hNoReg_ostinf;
    }

    /**
     * Builds a new bitmap with one bit set per LDEV number in ldevlist through setLdevBitMapOn. A
     * repeated number sets the same bit once; a null list gives an all-zero map.
     */
    public int[] getLdevBitMap(int[] ldevlist) {
        int[] lgbmp = new int[2048];
        if (ldevlist != null) {
            for (int i = 0; i < ldevlist.length; i++) {
                setLdevBitMapOn(lgbmp, ldevlist[i]);
            }
        }
        return lgbmp;
    }

    /**
     * Each controller number owns 8 consecutive words (256 bits); the number picks word number/32
     * and bit number%32, counted from the most significant bit. Example: ctl 2, number 70 gives
     * word 16+2=18 and mask 0x80000000>>>6 = 0x02000000. An index at or past the end of the map
     * returns false instead of throwing, and a null map also returns false.
     */
    public boolean isRegistLdev(int[] lgbmp, int ldev_ctl, int ldev_num) {
        boolean ret = false;

        int bmp_num;
        int bit;

        if (lgbmp != null) {
            bmp_num = (ldev_ctl * 8) + (ldev_num / 32);
            if (bmp_num >= lgbmp.length) return ret;

            bit = 0x80000000 >>> (ldev_num % 32);
            if ((lgbmp[bmp_num] & bit) != 0) {
                ret = true;
            }
        }
        return ret;
        }

        /**
         * Inverse of setLdevBitMapOn: word i belongs to controller i/8 and covers numbers (i%8)*32
         * to (i%8)*32+31. Each set bit k gives (ctl << 16) | ((i%8)*32 + k). Example: word 9 with
         * 0x04000000 has k=5, giving (1<<16)|37 = 0x00010025. The list comes out ascending because
         * words and bits are scanned from low to high, and zero words are skipped.
         */
        public ArrayList getLdevIdFromBitMap(int[] ldev_map) {
            int ldev_ctl;
            int bit_pos;
            int ldev;

            ArrayList ldev_list = new ArrayList();
            ldev_ctl = -1;
            bit_pos = -1;
            ldev = -1;

            for (int i = 0; i < ldev_map.length; i++) {
                ldev_ctl = i / 8;
                bit_pos = i % 8;
                if (ldev_map[i] != 0) {
                    for (int k = 0; k < 32; k++) {
                        if ((ldev_map[i] & (0x80000000 >>> k)) != 0) {
                            ldev = ((ldev_ctl << 16) | (bit_pos * 32 + k));
                            ldev_list.add(new Integer(ldev));
                        }
                    }
                }
            }
            return ldev_list;
        }

    /**
     * True when both lists have the same size and every port in host also appears in host2, so two
     * empty lists match. Duplicates are not counted: [a, a] against [a, b] passes. A null in host
     * fails at once. A null in host2 ends the search for the current port, so ports after it
     * cannot be matched.
     */
    public boolean chkHostPort(ArrayList host, ArrayList host2){
        boolean ret = true;
        boolean flg_check = false;

        if(host.size()==host2.size()){
            if(host.size() != 0){//情報が0でもOK
                for(int i=0; i < host.size(); i++){
                    String wwn = (String)host.get(i);
                    if(wwn == null){
                        ret = false;
                        break;
                    }
                    flg_check = false;
                    for(int j=0; j < host2.size(); j++){
                        String wwn2 = (String)host2.get(j);
                        if(wwn2 == null){
                            flg_check = false;
                            break;
                        }
                        if(wwn.equals(wwn2)){
                            flg_check = true;
                            break;
                        }
                    }
                    if(!flg_check){
                        ret = false;
                    }
                    if(!ret){
                        break;
                    }

                }
            }
        }else{
            ret = false;
        }
        return ret;
    }

    /**
     * Copies of the hosts in hostlist that have host_port among their ports, each host added at
     * most once. A null host ends the scan.
     */
    public ArrayList getHostListToPort(ArrayList hostlist,String host_port){
        ArrayList ret_get_host_data = new ArrayList();
        for(int i=0;i < hostlist.size();i++){
            RJDataDSHostInf inf = (RJDataDSHostInf)hostlist.get(i);
            if(inf == null){
                break;
            }

            for(int j=0;j < inf.szPort.size();j++){
                String port_name = (String)inf.szPort.get(j);
                if(port_name == null)continue;
                if(port_name.equals(host_port)){
                    RJDataDSHostInf tmp_host_inf = new RJDataDSHostInf();
                    cpDSHostInf(tmp_host_inf,inf);
                    ret_get_host_data.add(tmp_host_inf);
                    break;
                }
            }

        }
        return ret_get_host_data;
    }



    /**
     * Inserts short_port into the host's port list unless it is already there, keeping the list
     * ordered by getPortID. The port goes before the first port with a larger index, or at the
     * end. Example: equipment [a, b, c] and host ports [a, c]; adding b (index 1) stops at c
     * (index 2), giving [a, b, c]. A port not in the equipment list has index -1, so it lands
     * before the first known port. Always returns true.
     */
    public boolean setPort(RJDataDSHostInf host_inf,String short_port)
    {
        int dup_flg = 0;
        boolean ret = true;


        for (int i = 0; i < host_inf.szPort.size(); i++)
        {
            String port = (String)host_inf.szPort.get(i);
            if(port == null)continue;
            if (port.equals(short_port))
            {// 重複
                dup_flg = 1;
                break;
            }
        }
        if (dup_flg == 0)
        {// 重複ないよ。
            // 数字順チェックする、なのでひとつずつ、番号の大きいヤツがあったら。
            int set_point = 0;
            for (set_point = 0; set_point < host_inf.szPort.size(); set_point++)
            {
                String port = (String)host_inf.szPort.get(set_point);
                if(port == null)continue;
                if (getPortID(port) > getPortID(short_port))

                {// セットするポート番号が大きい
                    break;

                }

            }
            // The inserted string is a new copy of short_port.
            String set_data = new String(short_port);
            if (set_point != host_inf.szPort.size())
            {// 出現位置. 途中に挿入
                host_inf.szPort.add(set_point, set_data);
            }
            else
            {// 最後に挿入
                host_inf.szPort.add(set_data);
            }
        }
        return ret;
    }

    /**
     * All distinct ports used by hosts of the named S host group, ordered by equipment index;
     * empty when the group is not found.
     */
    public ArrayList getSelectAllPortFromHostGrp(String szHostGrpName){
        ArrayList host_inf = getDSHostGrpToHostData(szHostGrpName);
        ArrayList portList = new ArrayList();
        if(host_inf != null){
            portList = ChkSelectPortCount(host_inf);
        }
        return portList;
    }
    /**
     * Returns copies of the entries of portList that no host in the named group uses, in
     * portList's order. Example: the group uses [a, c] and portList is [a, b, c, d], giving [b,
     * d].
     */
    public ArrayList getConnectPortFromHostGrp(String szHostGrpName,ArrayList portList){
        ArrayList NoPortList = new ArrayList();
        ArrayList select_port_list = getSelectAllPortFromHostGrp(szHostGrpName);
        if(select_port_list != null){
            for(int j=0;j < portList.size();j++){
                String port_data = (String)portList.get(j);
                if(port_data == null)continue;
                boolean dup_flg = false;
                for(int i=0;i < select_port_list.size();i++){
                    String set_portList = (String)select_port_list.get(i);
                    if(set_portList == null)continue;
                    if(set_portList.equals(port_data)){
                        dup_flg = true;
                        break;
                    }
                }
                if(dup_flg == false){
                    NoPortList.add(new String(port_data));
                }
            }
        }
        return NoPortList;
    }

    /**
     * Adds each port in cngport_str to every host of the first S host group with that name through
     * setPort, so no port is duplicated and equipment order is kept. The change is made in place
     * on m_RJDataSHostGrp, so cpSetSecurityInfTbl discards it. Returns true whether or not the
     * group was found.
     */
    public boolean addPortToHostGrp(String szHostGrpName,ArrayList cngport_str,ArrayList host_data)
    {
       /*
        * szHostGrpNameに目的で追加・削除したいポートがcngport_strにあるので
        * それに該当するグループを探して更新する。
        */
       boolean ret = true;
       ArrayList host_inf = null;
       boolean host_flg = false;

       // セット
       for(int i = 0; i < m_RJDataSHostGrp.size(); i++)
       {
           RJDataDSHostGrp host_group = (RJDataDSHostGrp)m_RJDataSHostGrp.get(i);
           if(host_group == null)continue;
           if(host_group.szGrpName == null)continue;
           if(szHostGrpName == null)continue;
           if(host_group.szGrpName.equals(szHostGrpName))
           {
               host_flg = true;
               host_inf = host_group.m_RJDataDSHostInf;
               break;
           }
       }

       if(host_flg)
       {// グループみつかったよ
           // ポートの設定
           for(int i = 0; i < host_inf.size(); i++)
           {
               RJDataDSHostInf host_wwn = (RJDataDSHostInf)host_inf.get(i);
               if(host_wwn == null)continue;
               for(int j = 0; j < cngport_str.size(); j++)
               {
                   String port = (String)cngport_str.get(j);
                   if(port == null)continue;
                   setPort(host_wwn,port);
               }
           }
       }
       return ret;
   }
   /**
    * Removes each port in cngport_str from every host of the first S host group with that name.
    * Only the first occurrence per host is removed, and ports a host lacks are ignored. Works in
    * place like addPortToHostGrp and always returns true.
    */
   public boolean delPortToHostGrp(String szHostGrpName,ArrayList cngport_str)
   {
       /*
        * szHostGrpNameに目的で追加・削除したいポートがcngport_strにあるので
        * それに該当するグループを探して更新する。
        */
       boolean ret = true;
       ArrayList host_inf = null;
       boolean host_flg = false;

       // セット
       for(int i = 0; i < m_RJDataSHostGrp.size(); i++)
       {
           RJDataDSHostGrp host_group = (RJDataDSHostGrp)m_RJDataSHostGrp.get(i);
           if(host_group == null)continue;
           if(host_group.szGrpName == null)continue;
           if(szHostGrpName == null)continue;
           if(host_group.szGrpName.equals(szHostGrpName))
           {
               host_flg = true;
               host_inf = host_group.m_RJDataDSHostInf;
               break;
           }
       }

       if(host_flg)
       {// グループみつかったよ
           // ポートの設定
           for(int i = 0; i < host_inf.size(); i++)
           {
               RJDataDSHostInf host_wwn = (RJDataDSHostInf)host_inf.get(i);
               if(host_wwn == null)continue;
               for(int j = 0; j < cngport_str.size(); j++)
               {
                   String port = (String)cngport_str.get(j);
                   if(port == null)continue;
                   for(int k = 0 ; k < host_wwn.szPort.size(); k++)
                   {
                       String host_wwn_portData = (String)host_wwn.szPort.get(k);
                       if(host_wwn_portData.equals(port))
                       {
                           host_wwn.szPort.remove(k);
                           break;
                       }
                   }
               }
           }
       }
       return ret;
   }

    /**
     * Merges the ports of all hosts into one list without duplicates, sorted by equipment index
     * through insertion. A new port goes before the first listed port with a strictly larger
     * index, so ports with equal index, such as two unknown ports at -1, keep arrival order.
     * Example: hosts [c] and [a, c] give [c], then a (index 0 < 2) is inserted at 0, giving [a,
     * c].
     */
    public ArrayList ChkSelectPortCount(ArrayList host_port){
        ArrayList serisPort = new ArrayList();
        for(int i=0;i < host_port.size();i++){
            RJDataDSHostInf host_inf = (RJDataDSHostInf)host_port.get(i);
            if(host_inf == null)continue;
            for(int j=0;j < host_inf.szPort.size();j++){
                String port = (String)host_inf.szPort.get(j);
                if(port == null)continue;
                boolean dup_flg = false;
                for(int count = 0 ;count < serisPort.size() ;count++){
                    String set_port = (String)serisPort.get(count);
                    if(set_port == null)continue;
                    if(port.equals(set_port)){
                        dup_flg = true;
                        break;
                    }
                }
                if(dup_flg==false){
                    int set_point = serisPort.size();
                    //数字チェックを行い、ひとつだけだったらセット回数は0となる。
                    for(int count = 0 ;count < serisPort.size() ;count++){
                        String set_port = (String)serisPort.get(count);
                        if(set_port == null)continue;
                        int portID = getPortID(port);
                        int setPortID = getPortID(set_port);
                        if(portID < setPortID){
                            set_point = count;
                            break;
                        }
                    }
                    if(set_point == serisPort.size()){
                        serisPort.add(port);
                    }else{
                        serisPort.add(set_point ,port);
                    }
                }
            }
        }
        return serisPort;
    }

    /**
     * Every host of every S host group, kept once by cmpDSHostInf with ports ignored, in order of
     * first appearance. The overload below does the same for a caller-supplied list of host
     * groups.
     */
    public ArrayList getAllRegistGroupHost() {
        ArrayList set_host_local = new ArrayList();
        ArrayList host_list = m_RJDataSHostGrp;
        for(int i=0; i< host_list.size(); i++){
            RJDataDSHostGrp hg_temp = (RJDataDSHostGrp)host_list.get(i);
            if(hg_temp == null) continue;
            for(int j=0; j< hg_temp.m_RJDataDSHostInf.size(); j++){
                RJDataDSHostInf hi_temp = (RJDataDSHostInf)hg_temp.m_RJDataDSHostInf.get(j);
                if(hi_temp == null) continue;
                boolean check =false;
                for(int k=0; k< set_host_local.size(); k++){
                    RJDataDSHostInf hi_temp2 = (RJDataDSHostInf)set_host_local.get(k);
                    if(hi_temp2 == null) continue;
                    if(cmpDSHostInf(hi_temp,hi_temp2,false)){
                        check = true;
                    }
                }

                if(!check){
                    addDSHostInf(set_host_local,hi_temp);
                }
            }
        }
        return set_host_local;
    }

    public ArrayList getAllRegistGroupHost(ArrayList host_list) {
        ArrayList set_host_local = new ArrayList();
        for(int i=0; i< host_list.size(); i++){
            RJDataDSHostGrp hg_temp = (RJDataDSHostGrp)host_list.get(i);
            if(hg_temp == null) continue;
            for(int j=0; j< hg_temp.m_RJDataDSHostInf.size(); j++){
                RJDataDSHostInf hi_temp = (RJDataDSHostInf)hg_temp.m_RJDataDSHostInf.get(j);
                if(hi_temp == null) continue;
                boolean check =false;
                for(int k=0; k< set_host_local.size(); k++){
                    RJDataDSHostInf hi_temp2 = (RJDataDSHostInf)set_host_local.get(k);
                    if(hi_temp2 == null) continue;
                    if(cmpDSHostInf(hi_temp,hi_temp2,false)){
                        check = true;
                    }
                }

                if(!check){
                    addDSHostInf(set_host_local,hi_temp);
                }
            }
        }
        return set_host_local;
    }

    /**
     * Copies each host in HostInf and replaces its ports with the full port set of the named group
     * from getSelectAllPortFromHostGrp. Ports are inserted through setPort, so they follow
     * equipment order; HostInf itself is not changed. An unknown group leaves each copy with no
     * ports.
     */
    public ArrayList getHstGrpCngRegHst(String szHostGrpName, ArrayList HostInf) {
        ArrayList serisPort = new ArrayList();
        ArrayList ret = new ArrayList();

        serisPort = getSelectAllPortFromHostGrp(szHostGrpName);
        RJDataDSHostInf HostInf_obj;
        for (int count=0;count<HostInf.size();count++){
            HostInf_obj = (RJDataDSHostInf)HostInf.get(count);
            if(HostInf_obj == null)continue;
            RJDataDSHostInf dummy = new RJDataDSHostInf();
            cpDSHostInf(dummy,HostInf_obj);
            dummy.szPort.clear();
            for(int i = 0; i < serisPort.size(); i++){
                String port = (String)serisPort.get(i);
                if(port == null) continue;
                setPort(dummy,port);
            }
            ret.add(dummy);
        }

        return ret;
    }

    /**
     * True as soon as any word of the bitmap is non-zero; null gives false.
     */
    public boolean chkLdvInLdvGrp(RJDataDSLdevGrp LdvGrp){
        boolean ret = false;
        if(LdvGrp!=null){
            for(int i=0;i < LdvGrp.iLdevBmp.length;i++){
                if(LdvGrp.iLdevBmp[i]!=0){
                    return true;
                }
            }
        }
        return ret;
    }
    /**
     * Counts the LDEVs in the group by adding the set-bit count of each non-zero word; for example
     * 0x80000001 and 0x00000010 give 3.
     */
    public int getLdvCntInLdevGrp(RJDataDSLdevGrp CurLgrp){
        int ret = 0;
        if(CurLgrp!=null){
            for(int i=0;i < CurLgrp.iLdevBmp.length;i++){
                if(CurLgrp.iLdevBmp[i]!=0){
                    ret += getIsIntBitOn(CurLgrp.iLdevBmp[i]);
                }
            }
        }
        return ret;
    }
    /**
     * Counts set bits by testing each of the 32 positions, so 0x80000001 gives 2. Negative values
     * work because the mask uses an unsigned shift.
     */
    public int getIsIntBitOn(int bit){
        int ret = 0;
        if(bit!=0){
            for(int i=0; i < 32;i++ )
            {
                if((bit & (0x80000000>>>i)) != 0){
                    ret++;
                }
            }
        }
        return ret;
    }

    /**
     * Sets the bit that isRegistLdev reads for ldev, using the same layout: controller from the
     * upper 16 bits, word ctl*8 + number/32, bit number%32 from the top. The map must be large
     * enough for the computed word. Always returns true.
     */
    public boolean setLdevBitMapOn(int[] lgbmp, int ldev) {
        boolean ret = true;
        int ldev_ctl;
        int ldev_num;
        int bmp_num;
        int bit_num;

        ldev_ctl = (ldev & 0xFFFF0000) >> 16;
        ldev_num = ldev & 0x0000FFFF;

        bmp_num = (ldev_ctl * 8) + (ldev_num / 32);
        bit_num = ldev_num % 32;
        lgbmp[bmp_num] |= (0x80000000 >>> bit_num);

        return ret;
    }

    /**
     * Clears that same bit and leaves the rest of the word alone; clearing bit 5 of 0x0C000000
     * leaves 0x08000000.
     */
    public boolean setLdevBitMapOff(int[] lgbmp, int ldev) {
        boolean ret = true;
        int ldev_ctl;
        int ldev_num;
        int bmp_num;
        int bit_num;

        ldev_ctl = (ldev & 0xFFFF0000) >> 16;
        ldev_num = ldev & 0x0000FFFF;

        bmp_num = (ldev_ctl * 8) + (ldev_num / 32);
        bit_num = ldev_num % 32;
        lgbmp[bmp_num] &= (0xFFFFFFFF & ~(0x80000000 >>> bit_num));

        return ret;
    }

    /**
     * Replaces the equipment port list with copies of the non-null names in Eqp_port. Skipping
     * nulls moves later ports down, so each port's ID is its position among the non-null names. A
     * null argument leaves an empty list.
     */
    public void setEqpPort(ArrayList Eqp_port){
        int i = 0;
        int j = 0;

        m_RJDSEqpPort = new ArrayList();

        String port_str = null;
        String set_port_str = null;

        // 装置のポートを保持する

        if(Eqp_port != null)
        {
            for(i = 0; i < Eqp_port.size(); i++)
            {
                port_str = (String)Eqp_port.get(i);
                if(port_str != null)
                {
                    set_port_str = new String(port_str);
                    m_RJDSEqpPort.add(set_port_str);
                }
            }
        }
    }

    /**
     * Returns the index of port in the equipment list, or -1 when the list or port is null or the
     * port is not found. A null entry would end the search, though setEqpPort stores none.
     */
    public int getPortID(String port){
        int i;
        int ret = -1;
        boolean flg = false;

        if(m_RJDSEqpPort == null || port == null)
        { return ret; }

        for(i = 0; i < m_RJDSEqpPort.size(); i++)
        {
            String port_str = (String)m_RJDSEqpPort.get(i);
            if(port_str != null)
            {
                if(port_str.equals(port))
                {// 一致するポートがあった
                    ret = i;
                    flg = true;
                    break;
                }
            }
            else
            { break; }
        }

        if(flg == false)
        { ret = -1; }

        return ret;
    }

    public boolean getVolumeEquipCheck(){
            return m_VolEqp_Flg;
    }

    /**
     * Returns true when lgrp holds an LDEV whose bit is clear in equipVolBmp, found where the AND
     * of a word differs from the group's word. Example: group word 0x0C000000 and equipment word
     * 0x08000000 AND to 0x08000000 ≠ 0x0C000000, so true. An empty group returns false, and both
     * arrays must have 2048 entries.
     */
    public boolean checkLdevGrpInEquipVol(RJDataDSLdevGrp lgrp,int[] equipVolBmp){
        boolean ret = false;
        int bitCheckData = 0;
        for(int equipLoop = 0; equipLoop < 2048 ; equipLoop++){
            bitCheckData = lgrp.iLdevBmp[equipLoop] & equipVolBmp[equipLoop];
            if(bitCheckData != lgrp.iLdevBmp[equipLoop]){
                //このグループは設定できない
                ret = true;
                break;
            }
        }
        return ret;
    }

    /**
     * True when szGrpName equals an entry of m_RJDataOthSecGrpName. equals is called on the list
     * entry, so a null szGrpName simply finds no match. The two methods below do the same for host
     * and LDEV group names.
     */
    public boolean checkLdkcSecGrpName(String szGrpName ){
        boolean ret = false;
        if(m_RJDataOthSecGrpName == null){
            return ret;
        }
        for(int i = 0; i < m_RJDataOthSecGrpName.size(); i++){
            Object tmp = m_RJDataOthSecGrpName.get(i);
            if(tmp.equals(szGrpName)){
                ret = true;
                break;
            }
        }
        return ret;
    }


    public boolean checkLdkcHstGrpName(String szGrpName ){
        boolean ret = false;
        if(m_RJDataOthHstGrpName == null){
            return ret;
        }
        for(int i = 0; i < m_RJDataOthHstGrpName.size(); i++){
            Object tmp = m_RJDataOthHstGrpName.get(i);
            if(tmp.equals(szGrpName)){
                ret = true;
                break;
            }
        }
        return ret;
    }

    public boolean checkLdkcLdvGrpName(String szGrpName ){
        boolean ret = false;
        if(m_RJDataOthLdvGrpName == null){
            return ret;
        }
        for(int i = 0; i < m_RJDataOthLdvGrpName.size(); i++){
            Object tmp = m_RJDataOthLdvGrpName.get(i);
            if(tmp.equals(szGrpName)){
                ret = true;
                break;
            }
        }
        return ret;
    }

    /**
     * Returns new String copies made through toString, so callers may change the returned list
     * without touching the stored names. The host and LDEV versions below work the same way.
     */
    public ArrayList getOtherLdkcSecGrpList(){
        ArrayList ret = new ArrayList();
            if(m_RJDataOthSecGrpName == null){
                return ret;
            }
            for(int i = 0 ; i < m_RJDataOthSecGrpName.size() ; i++){
                ret.add(new String(m_RJDataOthSecGrpName.get(i).toString()));
            }
        return ret;
    }
    public ArrayList getOtherLdkcHstGrpList(){
        ArrayList ret = new ArrayList();
            if(m_RJDataOthHstGrpName == null){
                return ret;
            }
            for(int i = 0 ; i < m_RJDataOthHstGrpName.size() ; i++){
                ret.add(new String(m_RJDataOthHstGrpName.get(i).toString()));
            }
        return ret;
    }
    public ArrayList getOtherLdkcLdvGrpList(){
        ArrayList ret = new ArrayList();
        if(m_RJDataOthLdvGrpName == null){
            return ret;
        }
        for(int i = 0 ; i < m_RJDataOthLdvGrpName.size() ; i++){
            ret.add(new String(m_RJDataOthLdvGrpName.get(i).toString()));
        }
        return ret;
    }
}
