/*
 * Builds the lists of choices for the pair-create dialog: RCU items, MJNL items with their
 * mirrors, and CTG numbers, all limited to the LDKC held in bits 16 to 23 of the first target
 * preset's pVol. The constructor must keep its order of steps. The RCU master comes first, because
 * each server mirror is matched against it. The MJNL master comes next and also fills the CTG
 * master. Last, the non-target presets are resolved against all three lists. Callers read the
 * lists through the getters, and the whole state is printed to standard output at the end of
 * construction.
 */
package lanvivan.client.hur.dialog.pair;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;

import lanvivan.client.data.RJDataRmcp1RCU;
import lanvivan.client.data.RJDataRmcpMRCUofCU;
import lanvivan.client.data.RJDataRmcpRCUOption;
import lanvivan.client.hur.RJHurChildPanelPair;
import lanvivan.client.hur.RJHurDataControl;
import lanvivan.client.hur.RJHurMacro;
import lanvivan.client.hur.RJHurPresetCreatePairData;
import lanvivan.serverux.dataimpl.RJiHURget1JNLG;
import lanvivan.serverux.dataimpl.RJiHURgetJNLG1Mirror;
import lanvivan.serverux.dataimpl.RJiHURgetJNLGrps;

public class RJHurCreateMaster implements RJHurMacro {

    private RJHurCreateInfo info = null;
    private RJHurDataControl controller = null;

    /**
     * All three lists are sorted once built; mjnlMaster holds MJNL items that carry their own
     * mirror lists, ctgMaster holds CTG items and rcuMaster holds RCU items.
     */
    private RJHurItemList mjnlMaster = new RJHurItemList();
	private RJHurItemList ctgMaster = new RJHurItemList();

	private RJHurItemList rcuMaster = new RJHurItemList();

    public RJHurCreateMaster(RJHurCreateInfo info) {
		this.info = info;
		this.controller = info.getController();

        createMasterRCU();
        createMasterMJNL( info.m_VolAttrb );

		addPresetData();

		printMaster();
    }

	/**
	 * Only in create mode, each preset whose index is not a target is merged into the masters
	 * through setPresetData; target presets are left out.
	 */
	private void addPresetData() {

		ArrayList presetData = info.getPresetData();

		if( !info.isCreate() )
			return;

		for( int i=0;i < presetData.size() ; i++ ){
			if( !info.isTarget(i) )
				setPresetData( (RJHurPresetCreatePairData)presetData.get(i) );
		}
	}

	/**
	 * Merges one preset into the masters, resolving the MJNL, RCU and CTG to the instances the
	 * masters already hold, so the mirror links shared objects rather than new ones. If the MJNL
	 * is not in the master nothing is linked, and when iVolAttribute is 4 the preset's CTG is
	 * removed from ctgMaster instead.
	 */
	public void setPresetData( RJHurPresetCreatePairData data ){

		RJHurItemMJNL mjnl = new RJHurItemMJNL( data.jnlGrp, data.iMulti );

		mjnl = (RJHurItemMJNL)( mjnlMaster.select( mjnl ) );

		if( mjnl != null ){

			RJHurItemMirror mirror = new RJHurItemMirror(mjnl, data.mirrorID );

			if( mirror.isValidity() ){

				RJHurItemMirror tmpM = (RJHurItemMirror)( mjnl.getMirrors().select( mirror ) );
				// Prefer the matching mirror already attached to this MJNL over the new probe.
				mirror = (tmpM == null) ? mirror : tmpM;

				String sn = data.rcuSN;
				int modelID = data.modelID;
				String pathType = data.pathType;
				int rioPath = data.rioPath;
				int ldkcNo = data.pairLDKC;

				RJHurItemRCU rcu = new RJHurItemRCU( sn, modelID, pathType, rioPath, ldkcNo );

				rcu = (RJHurItemRCU)( rcuMaster.select( rcu ) );

				// Without a matching RCU in the master the mirror is left unchanged.
				if( rcu != null ){
					RJHurItemRJNL rjnl = new RJHurItemRJNL( data.pairJnlGrp , rcu );
					RJHurItemCTG ctg = new RJHurItemCTG( data.ctGroup );

					ctg = (RJHurItemCTG)( ctgMaster.select( ctg ) );

					mirror.set( ctg, rjnl );
					mjnl.setMirror( mirror );
				}

			}
		}
		else{
			if( data.iVolAttribute == 4 ){
				RJHurItemCTG ctg = new RJHurItemCTG( data.ctGroup );
				ctgMaster.remove( ctg );
			}
		}

	}

    /**
     * Fills rcuMaster from the child panel's free RCU list, keeping only entries whose kind is 1,
     * whose ESCONorFIBRE is 1 and whose LDKC equals the selected one. Every item gets the fixed
     * path type "PAIRCR_Fibre" and its RCU ID as the path value. The list is sorted even when no
     * entry qualifies.
     */
    private void createMasterRCU() {

        RJHurChildPanelPair pair = (RJHurChildPanelPair)info.getChildPanel();
        RJDataRmcpMRCUofCU allInfo = pair.getFreeRCUInfo();

        if( allInfo.getNumofRCU() > 0 ) {

            Iterator rcuInfoIterator = allInfo.getRCUList().iterator();
            RJDataRmcp1RCU dataRCU = null;
            RJDataRmcpRCUOption dataOpt = null;

            String sn = null;
            int modelID = -1;
            String pathType = "PAIRCR_Fibre";
            int rcuID = -1;
            int ldkcNo = -1;

            RJHurItemRCU rcuItem = null;

            // Bits 16 to 23 of the first target's pVol give the LDKC to match: for pVol 0x00030105
            // the mask leaves 0x00030000 and the unsigned shift gives 3.
            int selectedLDKC = ((RJHurPresetCreatePairData)(info.getPresetData().get(info.getTarget()[0]))).pVol&0x00FF0000;
            selectedLDKC = selectedLDKC>>>16;

            while( rcuInfoIterator.hasNext() ) {
                dataRCU = (RJDataRmcp1RCU)rcuInfoIterator.next();
                dataOpt = dataRCU.getDataRmcpRCUOption();

                if( (dataOpt.getKind() == 1)
                    && (dataOpt.getESCONorFIBRE() == 1)
                    && (dataRCU.getLDKC() == selectedLDKC)
                ){

                    sn = dataRCU.getSN();
                    modelID = dataRCU.getControllerID();
                    rcuID = dataRCU.getRCUID();
                    ldkcNo = dataRCU.getPairLDKC();

                    rcuItem = new RJHurItemRCU( sn, modelID, pathType, rcuID, ldkcNo );
                    rcuMaster.add( rcuItem );

                }
            }
        }
		rcuMaster.sort();
    }

    /**
     * Adds an MJNL item for every journal group that passes the filter below and attaches one
     * mirror per server mirror whose RCU is found in rcuMaster. It also collects the CTG numbers
     * those mirrors use, then calls createMasterCTG to add the rest.
     */
    private void createMasterMJNL( int volAttribute ) {

        RJHurChildPanelPair pair = (RJHurChildPanelPair)info.getChildPanel();
        RJiHURgetJNLGrps[] jnlInfo = pair.getAllJNLInfo();

        RJiHURgetJNLG1Mirror mirrorInfo = null;
        RJiHURget1JNLG jnlgInfo = null;
        RJHurItemMJNL mjnl = null;
        RJHurItemMirror mirror = null;
        RJHurItemRCU rcu = null;
        RJHurItemRJNL rjnl = null;
        RJHurItemCTG ctg = null;

        int ctgNumber = 0;
        int pathID = -1;
        int myJNLNumber = -1;


        // Same LDKC extraction as in createMasterRCU.
        int selectedLDKC = ((RJHurPresetCreatePairData)(info.getPresetData().get(info.getTarget()[0]))).pVol&0x00FF0000;
        selectedLDKC = selectedLDKC>>>16;

        for( int i=0; i< jnlInfo.length; i++ ) {

            Iterator jnlgInfoIterator = jnlInfo[i].jnlGroups.iterator();

            while( jnlgInfoIterator.hasNext() ) {
                jnlgInfo = (RJiHURget1JNLG)jnlgInfoIterator.next();
                myJNLNumber = jnlgInfo.jnlGrpNumber;

				// skip journal groups that are unusable, of a non-matching attribute or of another LDKC
				if( (jnlgInfo.validity == 0) ||
					(info.isOpen() ? (jnlgInfo.validity != 1) :
									(jnlgInfo.validity != 2)) ||
					(((volAttribute & 4) == 0) ?
						(jnlgInfo.attribute == 2) :
						(volAttribute & 1) == 0 ?
							(jnlgInfo.attribute == 1) :
							(jnlgInfo.attribute != 3)
					) ||
					(selectedLDKC != jnlgInfo.ldkc)
				) continue;

                // Reached only by groups that passed the filter. Validity had to be 1 when
                // info.isOpen() and 2 otherwise. With volAttribute 0, groups of attribute 2 were
                // skipped; with 4, those of attribute 1; and with 5, every attribute other than 3.
                mjnl = new RJHurItemMJNL( myJNLNumber, jnlgInfo.multi );

                Iterator mirrorInfoIterator = jnlgInfo.mirrors.iterator();

                while( mirrorInfoIterator.hasNext() ) {
                    mirrorInfo = (RJiHURgetJNLG1Mirror)mirrorInfoIterator.next();
                    mirror = new RJHurItemMirror( mjnl, mirrorInfo.mirrorID );
                    // The first entry of the mirror's path ID list is the path value; a null or
                    // empty list gives -1.
                    pathID = ( (mirrorInfo.getPathID() != null)
							   && (mirrorInfo.getPathID().size() > 0) )
							 ? ((Integer)(mirrorInfo.getPathID().get(0))).intValue() : -1;

                    rcu = new RJHurItemRCU( mirrorInfo.pairSerialNumber,
											mirrorInfo.modelID,
											null,
											pathID,
											mirrorInfo.ldkcNo );

                    // The probe RCU serves only the lookup; the RJNL is linked to the instance
                    // returned from the master.
                    RJHurItemRCU masterRCU = (RJHurItemRCU)rcuMaster.select(rcu);

                    if( masterRCU != null ) {
						rjnl = new RJHurItemRJNL( mirrorInfo.pairJNLGrp, masterRCU );

                        // The CTG number stays -1 unless the mirror reports hasCTGrp 1 and the
                        // info is open, and it enters ctgMaster only if isValidity accepts it and
                        // it is not already there.
                        ctgNumber = -1;
                        if( mirrorInfo.hasCTGrp == 1 && info.isOpen() )
                            ctgNumber = mirrorInfo.ctGrp;

                        ctg = new RJHurItemCTG(ctgNumber);
						if( ctg.isValidity() && !ctgMaster.contains(ctg) )
							ctgMaster.add(ctg);

                        mirror.set(ctg,rjnl);
						// Mirrors read from the server are marked with setPerm(true); those added
						// by setPresetData are not.
						mirror.setPerm(true);
                        mjnl.setMirror( mirror );
                    }
                    else
                        System.out.println("[PairCreate] This RCU["+rcu+"] does not exist in RCU master.");
                }
                // The MJNL is added even when none of its mirrors could be attached.
                mjnlMaster.add( mjnl );
            }
        }
        mjnlMaster.sort();

		createMasterCTG();
    }

	/**
	 * Adds every CTG number from 0 to maxCT minus 1 that is not already in ctgMaster, then sorts
	 * the list. maxCT is 256, or 2048 when bit 0x8000 of the system option support value is set.
	 * The method returns early when the child panel has no pair info. Any exception is printed and
	 * swallowed, leaving ctgMaster as it was at that point.
	 */
	private void createMasterCTG() {

		try {
			RJHurChildPanelPair pair = (RJHurChildPanelPair)info.getChildPanel();

			if( pair.getAllPairInfo() == null ) {
				System.out.println("createMasterCTG(), pairSummaryRMI is null!!");
				return;
			}

			int ctgNumber = 0;
			RJHurItemCTG ctg = null;

			int maxCT = 256;

			if( (controller.getHurSystemOption(null, false).support & 0x8000) == 0x8000 ) {

				maxCT = 2048;
			}

			for( ctgNumber = 0; ctgNumber < maxCT; ctgNumber++ ){

				ctg = new RJHurItemCTG(ctgNumber);
				if( !ctgMaster.contains(ctg) )
					ctgMaster.add(ctg);
			}
			ctgMaster.sort();
		}
		catch( Exception e ) {
			e.printStackTrace();
		}
	}

    /**
     * The getters return the live lists, so changes made by callers are seen by this object.
     */
    public RJHurItemList getMasterMJNL() {
        return mjnlMaster;
    }

    public RJHurItemList getMasterCTG() {
        return ctgMaster;
    }

    public RJHurItemList getMasterRCU() {
        return rcuMaster;
    }

	//
	// use only for debug
	//
	public void printMaster() {

		printRCUMaster();
		printMJNLMaster();
		printCTGMaster();
	}

	/**
	 * Prints RCU items four per line, each line starting with the "[PairCreate] " prefix.
	 */
	public void printRCUMaster() {

        String head = "[PairCreate] ";

        System.out.print( head + "<><><> RCU Master print <><><>" );

		Iterator itr = rcuMaster.iterator();

		RJHurItemRCU rcu = null;
		int rcuNum = 0;

		while( itr.hasNext() ) {
			if( (rcuNum % 4) == 0 ) {
				System.out.println("");
				System.out.print( head );
			}

			rcu = (RJHurItemRCU)itr.next();
			System.out.print("[" + rcu + "] ");
			rcuNum++;
		}

        System.out.println("");
        System.out.println("[PairCreate]");
	}

	/**
	 * Draws a 512-slot map indexed by MJNL number: '.' for numbers not in the master, '-' for an
	 * MJNL without mirrors and '*' for one with mirrors. Numbers outside 0 to 511 are reported and
	 * skipped.
	 */
	public void printMJNLMaster() {

        int maxJNLs = 512;

        String head = "[PairCreate] ";

        System.out.print( head + "<><><> MJNL Master print <><><>" );

        char[] jnl = new char[maxJNLs];
        Arrays.fill( jnl, '.' );

		Iterator mjnlItr = mjnlMaster.iterator();
		RJHurItemMJNL mjnl = null;
		int mjnlNum = 0;

		while( mjnlItr.hasNext() ) {
			mjnl = (RJHurItemMJNL)mjnlItr.next();
			mjnlNum = mjnl.getMJNL();

			if( mjnlNum < 0 || mjnlNum >= jnl.length ) {
				System.out.print(head + "Invalid JNL number = " + mjnlNum );
				continue;
			}

			jnl[mjnlNum] = (mjnl.getMirrorCount() > 0) ? '*' : '-';
        }

		int jnlPerLine = 32;

		for( int i=0; i < jnl.length; i++ ) {
			if( (i % jnlPerLine) == 0 ) {
				System.out.println("");
				// The row label is the index in hex, padded and cut to its last three digits: i=64
				// gives "000040" and then "040".
				String number = "0000" + Integer.toHexString(i).toUpperCase();
				number = number.substring( number.length() - 3 );
				System.out.print( head + number + " :");
			}

			// A space splits each 32-slot row into two halves of 16.
			if( (i % (jnlPerLine/2)) == 0 )  System.out.print(" ");

			System.out.print( jnl[i] + " " );
        }

        System.out.println("");
        System.out.println(head + "<><><> Used Mirror List <><><>");

		Iterator itr = mjnlMaster.iterator();
		RJHurItemList mirrorList = null;

		// Then the mirrors of each MJNL that has any are listed.
		while( itr.hasNext() ) {
			mjnl = (RJHurItemMJNL)itr.next();
			mirrorList = mjnl.getMirrors();

			if( mirrorList != null && mirrorList.size() > 0 )
				printMirror( mirrorList );
        }

        System.out.println("[PairCreate]");
    }

	/**
	 * Prints mirrors two per line. str is cleared after each line break, so the closing println
	 * runs only when the last line holds a single mirror; with 3 mirrors, lines end after the
	 * second and after the third.
	 */
	private void printMirror( RJHurItemList mirrorList ) {

		Iterator itr = mirrorList.iterator();
		String str = null;

		int mirrorNum = 0;
		int mirrorPerLine = 2;
		String head = null;

		while( itr.hasNext() ) {
			head = ((mirrorNum % mirrorPerLine) == 0) ? "[PairCreate] " : "    ";

			RJHurItemMirror mirror = (RJHurItemMirror)itr.next();
			RJHurItemMJNL mjnl = mirror.getMJNL();
			RJHurItemCTG ctg = mirror.getCTG();
			RJHurItemRJNL rjnl = mirror.getRJNL();
			RJHurItemRCU rcu = rjnl.getRCU();

			str = head + mjnl + "-" + mirror + " " + ctg + " " + rjnl + " [" + rcu + "]";
			System.out.print( str );

			if( (mirrorNum % mirrorPerLine) == mirrorPerLine-1 ) {
				System.out.println("");
				str = null;
			}
			mirrorNum++;
		}

		if( str != null ) System.out.println("");
	}

	/**
	 * Uses the same layout as the MJNL map over 2048 slots, whatever maxCT was; '*' marks a CTG
	 * that isUsed reports as used and '-' one that it does not.
	 */
	public void printCTGMaster() {


        int maxCTs = 2048;

        String head = "[PairCreate] ";

        System.out.print( head + "<><><> CTG Master print <><><>" );

        char[] ct = new char[maxCTs];
        Arrays.fill( ct, '.' );

		Iterator ctgItr = ctgMaster.iterator();
		RJHurItemCTG ctg = null;
		int ctgNum = 0;

		while( ctgItr.hasNext() ) {
			ctg = (RJHurItemCTG)ctgItr.next();
			ctgNum = ctg.getCTG();

			if( ctgNum < 0 || ctgNum >= ct.length ) {
				System.out.print(head + "Invalid CT Group number = " + ctgNum );
				continue;
			}

			ct[ctgNum] = (ctg.isUsed()) ? '*' : '-';
        }

		int ctgPerLine = 32;

		for( int i=0; i < ct.length; i++ ) {
			if( (i % ctgPerLine) == 0 ) {
				System.out.println("");
				String number = "0000" + Integer.toHexString(i).toUpperCase();
				number = number.substring( number.length() - 3 );
				System.out.print( head + number + " :");
			}

			if( (i % (ctgPerLine/2)) == 0 ) System.out.print(" ");

			System.out.print( ct[i] + " " );
        }

        System.out.println("");
        System.out.println("[PairCreate]");
	}

}
