package lanvivan.client.data;

import java.util.ArrayList;

/**
 * 内部的に保持するDSのエラーログ情報
 * 
 */
public class RJDataDSErrDetail {
	/** 機種 */
	public String			szModel;
	/** シリアルNo */
	public String			szSeqNum;
	/** LPAR */
	public String			szLPAR;
	/** 監視機器内管理用Tag */
	public String			szTag;
	/** エラーコード:Error code */
	public int				iErrCode;
	/** エラー内容分類:Content of the errors classification */
	public String			szType;
	/** LdevID */
	public ArrayList		iLdevID;
}
