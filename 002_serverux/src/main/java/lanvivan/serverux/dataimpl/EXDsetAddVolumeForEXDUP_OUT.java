/*
 * Parses the response stream of the pool-add call back into EXDAddVolumeForEXDUP objects, the
 * counterpart of EXDsetAddVolumeForEXDUP_IN. The parent class calls toObject, which reads a count
 * and then, per record, device and volume group fields, a variable number of 66-byte path records
 * and a counted LDEV list. From these it builds device, volume, path and LDEV objects. A
 * per-record result code is merged from the record's operation word and those of its paths and
 * LDEVs. The two getters return the list as arrays, empty before toObject has run.
 */
package lanvivan.serverux.dataimpl;

import java.util.ArrayList;

import lanvivan.common.Robj_interface_EXDAddVolumeForEXD;
import lanvivan.common.Robj_interface_EXDCrossSubsystemPathEx;
import lanvivan.common.Robj_interface_EXDExternalLogicalPathSx;
import lanvivan.common.Robj_interface_EXDExternalVolumeSx2;
import lanvivan.common.Robj_interface_EXDLDEVInfoDetail;
import lanvivan.common.Robj_interface_EXDLogicalPath;
import lanvivan.common.Robj_interface_EXDsetAddVolumeForEXD_OUT;
import lanvivan.serverux.data.StringControl;

/**パラメータをHDVMに設定するクラス*/
public class EXDsetAddVolumeForEXDUP_OUT extends SanRmiOutputInterface implements Robj_interface_EXDsetAddVolumeForEXD_OUT{
	/** コンストラクタ */
	public EXDsetAddVolumeForEXDUP_OUT(){
	}
	
	/** 親クラスのメソッド */
	protected void toObject(){
		
		// Addするサイズが送られてくるはずなので、ここでArraylistを初期化しておく
		final int listsize = getINTtoInt();

		// operation variable
		Robj_interface_EXDCrossSubsystemPathEx cross[] = null;
		Robj_interface_EXDLogicalPath logicalPath[] = null;
		Robj_interface_EXDLDEVInfoDetail ldevlist[] = null;
		EXDAddVolumeForEXDUP create = null;
		// Per record, error starts as operation #1; while it equals ERROR_NOT_EXECUTE, the first
		// path or LDEV code that is neither 0 nor ERROR_NOT_EXECUTE replaces it, and later codes
		// are ignored.
		int error = 0;
			
		mAddVolumeList = new ArrayList(listsize);
		for(int i = 0; i < listsize; i ++){
			// 最後に読んだパスのホストポートID
			int lastPortID = 0;

			// LPGID (2byte) // 内部ID
			int id = getUSHORTtoInt();
			
			// external Device ID
			String deviceIdStr = getByteArraytoString(17);
			
			byte wwn[] = new byte[32];
			for(int n = 0; n < 32; n++){
				wwn[n] = getUCHARtoByte();
			}
			final String wwnStr = StringControl.getLineFromWWN(wwn);
			
			// External Device Name
			String deviceName = getByteArraytoString(17);
			// External Device Type
			final byte driverType = getUCHARtoByte();
			
			final long lpgLBASize = getNotINT64toLong();

			// Opt_OpenIBMFlag(4BYTE)
			getINTtoInt();
			// referSubsystem
			final int optionSubsystemID = getINTtoInt();
			// Base emulation type
			final byte BaseEmuType = getUCHARtoByte();

			final int PGID = getINTtoInt();
			
			// Unify Add Common Parameter
			// LDEV validation (1byte)
			getUCHARtoShort();
			// Spare validation (1byte)
			getUCHARtoShort();
			 // Processor Ownership(1byte)
			final short ownership = getUCHARtoShort();
			// VLCP priority(2byte)
			getUSHORTtoInt();
			byte paths = getUCHARtoByte();
			String vender = getByteArraytoString(17);
			byte ident[] = new byte[3];
			for(int n = 0; n < 3; n++){
				ident[n] = getUCHARtoByte();
			}
			final short lbmode = getUCHARtoShort();
			// UNUSED SPARE 1btye
			getUCHARtoByte();
			// SSID (2byte)
			getUSHORTtoInt();
			// The request stored these one lower, so adding 1 restores them; a stored 0 yields 1.
			final int IFB = getUSHORTtoInt() + 1;
			final int IPG = getUSHORTtoInt() + 1;
			// OPT_ICD
			getINTtoInt();
			// OPt_SUBSYS_ProdID
			getUSHORTtoInt();
			// opt_subsys_serial (32 character ASCII)
			final String oSubSerial = getByteArraytoString(33);
			// operation #1 (4byte)
			error = getINTtoInt();
			// Multi Path flag
			final int mFlag = getINTtoInt();
			// Fresh arrays for each record give every created object its own; slots with no path,
			// including any beyond mFlag, stay null.
			logicalPath = new Robj_interface_EXDLogicalPath[8];
			cross = new Robj_interface_EXDCrossSubsystemPathEx[8];
			Robj_interface_EXDExternalLogicalPathSx extPath[] = new Robj_interface_EXDExternalLogicalPathSx[8];
			
			
			/* Rmi Request Parameter */
			// Set NoGetParameters !
			for(int n = 0; n < mFlag; n++){
				// MP ID (4BYTE)
				getINTtoInt();
				// Opt PortID (2byte)
				final int optPortID = getUSHORTtoInt();
				// OPT_PROTOCOLTYPE (2byte)
				getUSHORTtoInt();
				// OPT_HOSTID (2byte)
				getUSHORTtoInt();
				// WWN (WWNAME(8byte))(8byte)
				final byte[] targetWwn = new byte[8];
				for(int m = 0; m < 8; m++){
					targetWwn[m] = getUCHARtoByte();
				}
				// opt_serial number 32character + 1byte
				getByteArraytoString(33);
				// ROBJ_subsystem ID (4byte)
				getINTtoInt();
				// ROBJ_phpid (4byte)
				final int rPhPid = getINTtoInt();
				// ROBJ_host port ID (2byte)
				final int rPortID = getUSHORTtoInt();
				// Taken from every record read, set bit or not, so the device gets the host port
				// ID of the last record.
				lastPortID = rPortID;
				// ROBJ_path priority (1byte)
				final byte pathPriority = getUCHARtoByte();
				// operation(4byte)
				final int ope = getINTtoInt();
				// Each record is read to its end before this check so the stream stays aligned at
				// 66 bytes per record; records past the eighth are consumed but dropped because
				// the arrays hold eight.
				if(n >= cross.length){
					continue;
				}
				// Only paths whose bitmap bit is set (0x80 for path 0 down to 0x01 for path 7) get
				// objects; the 0xff mask cancels the byte's sign extension.
				if((0xff & paths & (PATH_BMP_MASK >>> n)) != 0){
					// subsystemを生成
					final EXDSubsystemUP subsys = new EXDSubsystemUP();
					
					final EXDTargetPortUP port = new EXDTargetPortUP(targetWwn, subsys);
					//logicalPathを生成
					logicalPath[n] = new EXDLogicalPath_Fiber(rPhPid, rPortID, pathPriority);
					final EXDExternalPortUP extport = new EXDExternalPortUP(optPortID);
					cross[n] = new EXDCrossSubsystemPathUP(extport, port);


                    // 外部情報用に作成
					extPath[n] = new EXDExternalLogicalPathUPEx(optPortID, targetWwn, rPortID, (short)0, (short)0, (short)0);

					// With error at 6537, a path code of 0 or 6537 changes nothing, 12 sets error
					// to 12, and a later 34 is ignored because error is no longer 6537.
					if(ope != 0){
						// 結果がまだ未実行の場合、パスのエラーコードを結果とする
						if(ope != ERROR_NOT_EXECUTE){
							if(error == ERROR_NOT_EXECUTE){
								error = ope;
							}
						}
					}
				}else{
					cross[n] = null;
                    extPath[n] = null;
				}
			}
			
			// LDEV数 (4byte)
			final int ldevcount = getINTtoInt();
			ldevlist = new Robj_interface_EXDLDEVInfoDetail[ldevcount];
			for(int n = 0; n < ldevcount; n++){
				//	LDEV index (3byte)
				final short sldkc = getUCHARtoShort();
				final short scu = getUCHARtoShort();
				final short sldev = getUCHARtoShort();
				
				// SSID (2byte)
				final int s_ssid = getUSHORTtoInt();
				
				// from L size bytes
				final long size = getNotINT64toLong();

				// own (1byte)
				final short own = getUCHARtoShort();
				
				//フラッシュリング設定値(2bytes)
				getUSHORTtoInt();
				
				//PTカラムコピーでの「フラッシュリング時の論理キューレベル」
				getUSHORTtoInt();
				
				// 以降未使用
				getUCHARtoByte();
				getUCHARtoByte();

				// operation #3 (4byte)
				getINTtoInt();
				// operation #4 (4byte)
				final int ope = getINTtoInt();
				// Same merge rule as for paths, applied to each LDEV's operation #4 word; LDEV
				// codes are checked for every entry, not just some.
				if(error == ERROR_NOT_EXECUTE && ope != 0){
					if(ope != ERROR_NOT_EXECUTE){
						error = ope;
					}
				}
				
				final EXDLDEVInfoDetail detail = new EXDLDEVInfoDetail();
				
				detail.setLDEVIndex(sldkc, scu, sldev);
				// LDEV SIZE(8byte)
				detail.setLLDEVLBASize(size);
				// SS ID (2byte)
				detail.setSSID(s_ssid);
				// processor Ownership
				detail.setOwnership(own);
				
				ldevlist[n]  = detail;
			}
			create = this.createInstance();
			
			// The last argument is false whenever the merged result is nonzero, including an
			// unresolved 6537.
			final EXDExternalDeviceUP dev = new EXDExternalDeviceUP(lastPortID, deviceIdStr, wwn, deviceName, (short) driverType, 0L,
					true, error == 0);
			final Robj_interface_EXDExternalVolumeSx2 pg = new EXDExternalVolumeUPSx(IFB, IPG, vender, "", oSubSerial,
					deviceIdStr, deviceName, PGID, paths, extPath, optionSubsystemID, id, wwnStr, ( short ) BaseEmuType,
					lbmode, (byte) 0);
			pg.setLPGLBASize(lpgLBASize);
			pg.setOwnership(ownership);
			pg.setExdDeviceEx(dev);
			
			// このオブジェクトが保持している連想配列に格納する
			create.setRobjPGInfo(pg);
			create.setRobjCrossSubsystemPath(cross);
			create.setRobjLogicalPath(logicalPath);
			create.setRobjLdev(ldevlist);
			// mResult carries the merged code for this record to callers.
			create.mResult = error;
			mAddVolumeList.add(create);
		}

	}

	/**追加されたボリュームデータの配列を返す*/
	public EXDAddVolumeForEXDUP[] getAllAddVolumeForEXD(){
			EXDAddVolumeForEXDUP volume[] = null;
			// リストを配列にして返す。
			if(mAddVolumeList != null){
				volume = new EXDAddVolumeForEXDUP[mAddVolumeList.size()];
				volume = (EXDAddVolumeForEXDUP[]) mAddVolumeList.toArray(volume);
			}else{
				// An empty array, not null, comes back when toObject has not yet filled the list.
				volume = new EXDAddVolumeForEXDUP[0];
			}
		return volume;
	}

	/** ROBJデータの配列を返す*/
	public Robj_interface_EXDAddVolumeForEXD[] getAllRobjAddVolumeForEXD(){

		Robj_interface_EXDAddVolumeForEXD volume[] = null;
		
		// リストを配列にして返す。
		if(mAddVolumeList != null){
			volume = new Robj_interface_EXDAddVolumeForEXD[mAddVolumeList.size()];
			volume = (Robj_interface_EXDAddVolumeForEXD[]) mAddVolumeList.toArray(volume);
		}else{
			volume = new Robj_interface_EXDAddVolumeForEXD[0];
		}
		return volume;

	}
	
	/**
	 * Factory called once per record in toObject; a subclass can override it to build a subtype.
	 */
	protected EXDAddVolumeForEXDUP createInstance(){
		return new EXDAddVolumeForEXDUP();
	}

	// パスのビットマップマスク
	private static final int PATH_BMP_MASK = 0x80;
	ArrayList mAddVolumeList = null;
	/**
	 * Code the result merge treats as replaceable by a later path or LDEV code.
	 */
	private static final int ERROR_NOT_EXECUTE = 6537;
}
