package lanvivan.client.data;

public class RJCRunTime {

	/**
	 * 指定したバッファ同士を比較
	 * @param buff1		byte[]:比較領域１
	 * @param buff2		byte[]:比較領域２
	 * @param len		int:比較する長さ
	 * @return	一致すればtrue
	 */
	public boolean _memcmp(byte[] buff1,byte[] buff2,int len){

		// Compares only the first len bytes; both buffers must hold at least len bytes, and len of
		// zero or less returns true.
		for(int i = 0;i < len;i++){
			if (buff1[i] != buff2[i]){
				return false;
			}
		}

		return true;
	}

	/**
	 * ２つの文字列を比較する
	 * @param buff1	比較する文字列１
	 * @param buff2	比較する文字列２
	 * @return	常にfalse
	 */
	public boolean _strcmp(String buff1,String buff2){
		boolean bret = false;

		return bret;
	}
}
