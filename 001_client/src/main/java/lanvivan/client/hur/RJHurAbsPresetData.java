/*
 * Holds one preset's error part and code, both starting at -1 (not applied). isError treats -1 and
 * 0 as no error, and isNormalEnd is true only for 0, so a preset is either not yet run, ended
 * normally or in error. Subclasses convert themselves into an RMI object.
 */
package lanvivan.client.hur;

public abstract class RJHurAbsPresetData {


	public static final int ERP_NOAPPLY = -1;
	public static final int ERP_HIC = 6505;

	public static final int ERC_NOAPPLY = -1;
	public static final int ERC_NORMAL = 0;

	private int errorPart = RJHurAbsPresetData.ERP_NOAPPLY;
	private int errorCode = RJHurAbsPresetData.ERC_NOAPPLY;
	public 	boolean	bDeletePreview = false;//削除プレビュー中


	public int getErrorCode(){
		return errorCode;
	}
	
	public void setErrorCode( int code ){
		this.errorCode = code;
	}

	public int getErrorPart(){
		return errorPart;
	}
	
	public void setErrorPart( int part ){
		this.errorPart = part;
	}

	public boolean isError(){
		return errorCode == ERC_NOAPPLY || errorCode == ERC_NORMAL ? false : true;
	}
	
	public boolean isNormalEnd(){
		return errorCode == ERC_NORMAL;
	}

	/*
	 * レンジをセットします。
	 */
	public void setRange(String str){}

	/*
	 * 参照用オブジェクトを返す. 既定では null.
	 */
	public Object getRefObject(){
		return null;
	}


	public abstract Object convertRMI();
	
}
