package lanvivan.client.data;

import java.util.ArrayList;

/**
 * 内部的に保持するDSのエラーログ情報
 * 
 */
public class RJDataDSErrInf {

	/** RJDataDSErrDetail List */
	public ArrayList m_RJDataDSErrDetail;
	/** エラー件数 */
	public int iErrNum;
	/** LDKC */
	public int iLdkc;
}
