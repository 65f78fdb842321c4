/*
 * Holds one group of PPC WWN entries on the client: a group ID, a nickname, a priority flag and a
 * list of RJDataPPCWWN children, each pointing back to this group. The server-info constructor
 * builds the children from the info's elements. The new-entry constructor and every setter also
 * raise the inherited m_bTc flag. Lookup by WWN matches a hexadecimal text key against each
 * child's raw bytes after rendering them as uppercase hex.
 */
package lanvivan.client.data;

import java.util.ArrayList;

import lanvivan.serverux.data.PPCAllPPCGroupWWNInfo;

public class RJDataPPCGrp extends RJDataBaceClass {

	//PPCグループID
	public int				m_PPCGrpID;

	//PPCグループ名
	public String			m_strPPCGrpNick;

	//PPCWWNリスト
	public ArrayList		m_PPCWWNList			= new ArrayList();

	//優先フラグ
	public int				m_nPrioFlag;

	/**
	 *
	 * コンストラクタ
	 *
	 * @param wwninfo	PPCグループ関連情報
	 *
	 */
	public RJDataPPCGrp( PPCAllPPCGroupWWNInfo wwninfo ) {

		// The ID starts at 0 in both constructors; only setPPCGroupID gives it another value.
		m_PPCGrpID = 0;

		m_strPPCGrpNick = new String( wwninfo.getNickName() );

		m_nPrioFlag = wwninfo.getPriorityMode();

		// Each child gets this group as its parent, so the list and the back-references stay in
		// step; this constructor leaves m_bTc untouched.
		for( int i = 0; i < wwninfo.getElements().length; i++ ) {

			RJDataPPCWWN ppcwwn = new RJDataPPCWWN( wwninfo.getElement(i), this );

			m_PPCWWNList.add(ppcwwn);
		}
	}

	/**
	 *
	 * コンストラクタ(新規追加用)
	 *
	 * @param strNickName	PPCグループ名
	 * @param nPrioFlag		優先フラグ
	 *
	 */
	public RJDataPPCGrp( String strNickName, int nPrioFlag ) {

		m_PPCGrpID = 0;

		m_strPPCGrpNick  = new String( strNickName );

		m_nPrioFlag = nPrioFlag;

		m_bTc = true;

	}

	/**
	 *
	 * PPCグループIDを返します
	 *
	 * @return PPCグループID
	 *
	 */
	public int getPPCGroupID() {

		return( m_PPCGrpID );

	}


	/**
	 *
	 * PPCグループIDをセットします（新規追加用）
	 *
	 * @param PPCGroupID PPCグループID
	 *
	 */
	public void setPPCGroupID( int PPCGroupID ) {

		m_PPCGrpID = PPCGroupID;
		m_bTc = true;

	}

	/**
	 *
	 * PPCグループ名をセットします(新規追加用)
	 *
	 * @param groupNickNaem PPCグループ名
	 *
	 *
	 */
	public void setPPCGroupNickName(String groupNickNaem) {

		m_strPPCGrpNick   = new String(groupNickNaem);
		m_bTc = true;

	}

	/**
	 *
	 * PPCグループ名を返します
	 *
	 * @return PPCグループ名
	 *
	 */
	public String getPPCGroupNickName() {

		return( m_strPPCGrpNick );

	}

	/**
	 *
	 * PPCWWNリストを返します
	 *
	 * @return PPCWWNList PPCWWNリスト
	 *
	 */
	public ArrayList getPPCWWNList() {

		// Returns the field itself, so changes made through the returned list alter this group's
		// children directly.
		return( m_PPCWWNList );

	}

	/**
	 *
	 * 引数に一致するエレメントを返します
	 *
	 * @param byPPCWWN	PPCWWN
	 *
	 */
	public RJDataPPCWWN getPPCWWN( byte[] byPPCWWN ) {
		RJDataPPCWWN rtRjdataLppcwwn = null;

        int listSize = m_PPCWWNList.size();
        // The key bytes are decoded as text with the platform charset and compared
        // case-insensitively with the hex form of each child's WWN, so a key of "a3" matches a
        // stored byte 0xA3; the first match wins and null is returned when none matches.
        String keyStr = new String( byPPCWWN );
        for(int count = 0; count < listSize; count++){
        	RJDataPPCWWN srchRjdataLppcwwn = (RJDataPPCWWN) m_PPCWWNList.get(count);
        	String targetStr = btos( srchRjdataLppcwwn.getPPCWWN() );
        	if(keyStr.equalsIgnoreCase(targetStr)){
        		rtRjdataLppcwwn = srchRjdataLppcwwn;
        		break;
        	}
        }

        return(rtRjdataLppcwwn);
	}


	/**
	 *
	 * 引数のバイトデータを持つエレメントを探して返します
	 *
	 * @param byPPCWWN	プライマリWWN
	 *
	 * @return 検索結果エレメント
	 *
	 */
	private RJDataPPCWWN srhRJDataLPPCWWN( byte[] byPPCWWN ) {

		RJDataPPCWWN rjdataPPCWWN = null;
		int nLoopFlg = 1;
		for( int i = 0; ( nLoopFlg != 0 ) && ( m_PPCWWNList.size() > i); i++ ) {

			rjdataPPCWWN = (RJDataPPCWWN)m_PPCWWNList.get(i);

			if ( (rjdataPPCWWN.getPPCWWN()).equals( byPPCWWN ) ) {

				nLoopFlg = 0;

			}
		}

		return( rjdataPPCWWN );
	}


	/**
	 * バイトを16進文字列に変換します．
	 *
	 * @param		byte[]
	 * @return		String
	 */
	private String btos(byte[] b1) {
		String s1 = "";
		byte[] b2 = new byte[2];
		int i = 0;
		for(int count = 0; count < b1.length; count++) {
			// The high nibble is moved down and mapped to '0'-'9' (48 plus 0..9) or 'A'-'F' (55
			// plus 10..15); for 0xA3 the high nibble 10 becomes 65 ('A') and the low nibble 3
			// becomes 51 ('3'), giving "A3".
			b2[0] = (byte) ((b1[count] & 0xf0) / 16);
			if (b2[0] < 10) {
				b2[0] += 48;
			} else {
				b2[0] += 55;
			}
			b2[1] = (byte)(b1[count] & (byte) 0x0f);
			if (b2[1] < 10) {
				b2[1] += 48;
			} else {					b2[1] += 55;
			}
			String	asciiStr = new String( b2 );
			s1 = s1.concat(asciiStr);
		}
		return s1;
	}
}
