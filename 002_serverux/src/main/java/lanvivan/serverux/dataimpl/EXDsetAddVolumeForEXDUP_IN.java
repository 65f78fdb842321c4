/*
 * Serializes a list of external-volume add requests into a request byte stream, the counterpart of
 * EXDsetAddVolumeForEXDUP_OUT. Callers fill mAddVolumeList through setAddVolume or
 * setRobjAddVolume before the parent class calls toByte. toByte writes a count, then one
 * fixed-order record per entry: volume group and external device fields, an 8-bit path bitmap,
 * eight 66-byte path slots and a counted LDEV list. Every entry needs non-null group info, device
 * and LDEV array.
 */
package lanvivan.serverux.dataimpl;

import java.util.ArrayList;

import lanvivan.common.Robj_interface_EXDAddVolumeForEXD;
import lanvivan.common.Robj_interface_EXDCrossSubsystemPath;
import lanvivan.common.Robj_interface_EXDExternalPort;
import lanvivan.common.Robj_interface_EXDLDEVInfoDetail;
import lanvivan.common.Robj_interface_EXDLogicalPath;
import lanvivan.common.Robj_interface_EXDSubsystemEx;
import lanvivan.common.Robj_interface_EXDTargetPortEx;
import lanvivan.common.Robj_interface_EXDsetAddVolumeForEXD_IN;

/** External Storage Unified Provisioningの 外部ボリュームをStorageに入っているプールに追加するクラス */
public class EXDsetAddVolumeForEXDUP_IN extends SanRmiInputInterface implements Robj_interface_EXDsetAddVolumeForEXD_IN{
	/** コンストラクタ */
	public EXDsetAddVolumeForEXDUP_IN(){
	}
	
	/** 親クラスのメソッドのオーバーライド */
	protected void toByte(){
		// The count goes first so the reader knows how many records follow; an empty list writes
		// only this 4-byte count.
		final int size = mAddVolumeList.size();
		
		// リストのサイズを先に入れる
		setINT(size);
		for (int i = 0; i < size; i ++) {
			EXDAddVolumeForEXDUP target									= (EXDAddVolumeForEXDUP)mAddVolumeList.get(i);
			EXDExternalVolumeUPSx lpg									= (EXDExternalVolumeUPSx)target.getRobjPGInfo();
			EXDExternalDeviceUP external								= (EXDExternalDeviceUP)lpg.getExdDeviceEx();
			Robj_interface_EXDCrossSubsystemPath cross[]				= target.getRobjCrossSubsystemPath();
			Robj_interface_EXDLogicalPath logicalPath[]					= target.getRobjLogicalPath();
			Robj_interface_EXDLDEVInfoDetail ldev[]						= target.getRobjLdev();

			// LPGID 2
			setUSHORT((short) lpg.getId());
			// external Device ID : 17
			setByteArray(external.getDeviceId(), 17);
			
			// external WWN: 32bytes
			byte[] wwn = external.getDeviceId2();
			
			// The WWN field is fixed at 32 bytes, so shorter values are zero-padded and bytes past
			// 32 are dropped.
			for(int n = 0; n < 32; n++){
				if(n < wwn.length){
					setUCHAR(wwn[n]);
				}else{
					setUCHAR((byte)0);
				}
			}
			// External Device Name 17
			setByteArray(external.getDeviceName(), 17);
			setUCHAR(external.mDriveType);

			// LPG LBA size
			setNotINT64(lpg.getLPGLBASize());
			
			// Kept in a local because the same subsystem ID is written again in the
			// cross-subsystem block and in every filled path slot.
			final int optSubsystemID = external.referSubsystemID();
			setINT(optSubsystemID);
			setINT(lpg.getPathGroupNo());
			setUCHAR(lpg.getPathMode());

			// 0x1000_0000 は落とし、オプション抑制機能無効フラグ(0x8000_0000)を常にONにする
			int optFlag = lpg.getOptionFlag();
			// Clears bit 0x10000000 (the XOR runs only when it is set), then forces 0x80000000 on;
			// 0x10000001 becomes 0x80000001, or 0x80200001 when ALUA is settable.
			if((optFlag & 0x10000000) == 0x10000000){
				optFlag ^= 0x10000000;
			}
			optFlag |= 0x80000000;

			    // ALUA指定の追加
				if (external.isSettableALUA()) {
					optFlag |= 0x00200000;
				}						
			setINT(optFlag);
			setUCHAR(lpg.getSSLPR());
			setUCHAR(lpg.getSCLPR());
			setUCHAR(lpg.getOwnership());
			setUSHORT(lpg.getBaseEmulationType());

			// パスの数が8つなので1byteで表現できる。
			byte operation = 0;
			if(logicalPath != null){
				// Bit 0x80 marks path 0 down to 0x01 for path 7, and only the first eight entries
				// count; non-null paths at indexes 0 and 2 give 0xA0.
				final int pathlen = logicalPath.length < 8 ? logicalPath.length : 8;
				for(int n = 0; n < pathlen; n++){
					if(logicalPath[n] != null){
						operation |= PATH_BMP_MASK >>> n;
					}
				}
			}
			setUCHAR(operation);
			
			
			
			// vendor ID (ASCII) をここに詰める
			setByteArray(external.getVendor(), 17);
			
			/** 3+1byte unuse(1byte) MLU ident2info */
			byte[] ident2Info = external.getIdent2Info();
			// Three bytes are always consumed, either zero-padded ident bytes or a 3-byte skip,
			// keeping later fields aligned.
			if(ident2Info != null){
				for(int n = 0; n < 3; n++){
					if (n < ident2Info.length) {
						setUCHAR(ident2Info[n]);
					}else{
						setUCHAR((byte)0);
					}
				}
			}else{
				skip(3);
			}
			// LB mode (1byte)
			setUCHAR(lpg.getLBmode());
			setUCHAR((byte) 0);
			
			setUSHORT(external.getSSID());
			// Both values are stored one lower than held; the response parser adds 1 back.
			setUSHORT(lpg.getIFb4() - 1);
			setUSHORT(lpg.getIPg() - 1);
			
			
			// This 39-byte block (4 + 2 + 33) comes from the first path's target subsystem, so
			// cross[0] must be non-null whenever cross is.
			if(cross != null){
				final Robj_interface_EXDSubsystemEx subsys = cross[0].getTargetPort().getSubsystem();
			// OPT_subsystemID (4byte) OPT_sub_ProDID (2 byte)
					// Opt_subsys_serial (32 character ASCII)
				setINT(optSubsystemID);
				setUSHORT(subsys.getProfileID());
				setByteArray(subsys.getSerialNumber(), 33);
			}else{
				skip(39);				
			}
			// operation #2(4bytes)
			setINT(-1);
			// Path number
			setINT(8);
			// 最大8回繰り返し(1ループ66byte 設定されているパスの数だけ)
			for (int n = 0; n < 8; n++) {
				// The 0xff mask cancels the byte's sign extension so bit 0x80 tests correctly.
				// Each set bit needs non-null cross[n] and logicalPath[n]; a filled slot writes 66
				// bytes, equal to the skip, so the eight slots always take 528 bytes.
				if((0xff & operation & (PATH_BMP_MASK >>> n)) != 0){
					Robj_interface_EXDExternalPort port = cross[n].getExternalPort();
					Robj_interface_EXDTargetPortEx opt_port = cross[n].getTargetPort();
					final Robj_interface_EXDSubsystemEx subsys = opt_port.getSubsystem();
					setINT(logicalPath[n].referPhysicalPathID());
					setUSHORT(port.getPortId());
					setUSHORT(opt_port.getWWNID());
					setUSHORT(opt_port.getWWNID());
					final byte[] opt_wwn = opt_port.getWwn();
					for(int w = 0; w < 8; w++){
						if(w < opt_wwn.length){
							setUCHAR(opt_wwn[w]);
						}else{
							setUCHAR((byte)0);
						}
					}
					setByteArray(new String(), 33);
					
					setINT(optSubsystemID);
					setINT(logicalPath[n].referPhysicalPathID());
					setUSHORT(logicalPath[n].getLun());
					setUCHAR(logicalPath[n].getPriorityDetails());
					setINT(-1);
				}else{
					skip(8 + 33 + 8 + 8 + 1 + 4 + 4);
				}
			}
			

			// 最後のループ
			final int lumlen = ldev.length;
			// Each LDEV entry uses the same field order the response parser reads back.
			setINT(lumlen);
			for (int m = 0; m < ldev.length; m++) {
				EXDLDEVInfoDetail detail = (EXDLDEVInfoDetail) ldev[m];
				// write LDEV index (3byte)
				
				// Set LDEV infromation detail index 
				setUCHAR(detail.getSLDKC());
				setUCHAR(detail.getSCU());
				setUCHAR(detail.getSLDEV());
				
				// write SSID (2bytes)
				setUSHORT(detail.getSSID());
				
				setNotINT64(detail.getLLDEVLBASize());

				setUCHAR(detail.getOwnership());
				
				
				//フラッシュリング設定値(2bytes済)
				setUSHORT(0);
				
				//PTカラムコピーでの「フラッシュリング時の論理キューレベル」
				setUSHORT(0);

				// 以降未使用
				setUCHAR(0);
				setUCHAR(0);

				// operation #3(4bytes)
				setINT(0);
				// operation #4(4bytes)
				setINT(-1);
			}
		}
	}
	
	/** mAddVolumeList に追加する */
	public void setAddVolume(EXDAddVolumeForEXDUP add){
		mAddVolumeList.add(add);
	}
	/** Robj_interface_EXDAddVolumeForEXD のターゲットを増やす
	 * @param target EXDAddVolumeForEXDUP Class
	 * */
	public void setRobjAddVolume(Robj_interface_EXDAddVolumeForEXD target){
		// Any implementation other than EXDAddVolumeForEXDUP throws ClassCastException here,
		// keeping the list uniform for toByte.
		mAddVolumeList.add((EXDAddVolumeForEXDUP)target);
	}
	
	/** 追加されているコンテナの数を返す */
	public int getSize(){
		return mAddVolumeList.size();
	}

	/** ID も詰めるデータ配列 */
	ArrayList mAddVolumeList = new ArrayList();
	
	private static final int PATH_BMP_MASK = 0x80;
	protected static final int iGenericProfDataLen			= 20;
	private static final int EMU_6588A_ID				 	= 0x809a;
	private static final long EMU_6588A_VDEVSIZE		 	= 58464000;

}
