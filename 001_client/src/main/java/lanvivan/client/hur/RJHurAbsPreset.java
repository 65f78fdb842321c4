/*
 * Keeps a bounded list of preset data objects that all share one type, and tracks their error
 * state for an operation. Presets enter through addPreset, which checks each type against the
 * first stored or first non-null incoming object and stops at the maxPresetCount limit. They leave
 * through deletePreset, clearPreset or packPreset. markingError and setError write error codes per
 * preset, and hasError and packPreset read them back; all of these cast elements to
 * RJHurAbsPresetData. Subclasses supply the table model, the column layout and the conversion of
 * the presets into RMI objects.
 */
package lanvivan.client.hur;

import java.util.ArrayList;
import java.util.Iterator;

import javax.swing.JTable;
import javax.swing.table.DefaultTableModel;

import lanvivan.serverux.dataimpl.HURerrorDetail;
import lanvivan.serverux.dataimpl.HURerrorSummary;

/*
 * 複数のRMIへの対応を考慮した抽象クラス. 
 */
public abstract class RJHurAbsPreset {

	/**
	 * Elements added through addPreset are non-null and share the class of the first stored
	 * element; the error methods cast each element to RJHurAbsPresetData.
	 */
	private ArrayList presetArray = new ArrayList();
	/**
	 * Upper bound used by getSpace; lowering it below the current size removes no presets, it only
	 * makes getSpace negative so addPreset adds nothing.
	 */
	private int		maxPresetCount = 0;
	private String operationString = "";

//Class.forNameをキャッシュする変数
	static Class 	presetDataClass;
	
	public RJHurAbsPreset(int max, String operation){

		maxPresetCount = max;
		
		// A null operation leaves operationString as the empty string.
		if( operation != null ){
			operationString =  new String( operation );
		}
	}


	/*
	 * 登録されているリストを返述.
	 */
	public ArrayList getPreset(){
		// Shallow copy: callers may add or remove entries without affecting this preset, but the
		// data objects themselves are shared.
		return new ArrayList( presetArray );
	}

	/*
	 * 登録されているリストをそのまま返述.
	 */
	public ArrayList getPresetREAL(){
		// Returns the internal list itself, so changes made through it skip the type and limit
		// checks of addPreset.
		return presetArray;
	}

	public void setMaxPresetCount( int max ){
		maxPresetCount = max;
	}
	public int getMaxPresetCount(){
		return maxPresetCount;
	}

	/*
	 * プリセットを登録
	 */
	public int addPreset( ArrayList addObj ){
	
		int addCnt = 0;

		if( addObj == null ){
			return addCnt;
		}

		//Listの持つObjectの型は統一かのチェック
		Class addobj_clazz = null;
		// The reference class comes from the first stored preset when the list is not empty,
		// otherwise from the first non-null incoming element; later objects must be that class or
		// a subclass of it.
		if( !presetArray.isEmpty() ){
			addobj_clazz = presetArray.get(0).getClass();
		
		}else if( !addObj.isEmpty() ){
			for( Iterator ite = addObj.iterator(); ite.hasNext(); ){
				Object obj = ite.next();
				if(obj != null ){
					addobj_clazz = obj.getClass();
					break;
				}
			}
		}
		//追加するObjectは RJHurAbsPresetDataとイコール関係にあるかどうかをチェック
		
		if (presetDataClass == null) presetDataClass = loadClass("lanvivan.client.hur.RJHurAbsPresetData");
		
		// Adding stops once getSpace reaches zero, and the rest of addObj is ignored; e.g. with a
		// limit of 5, 3 stored and 4 offered, 2 are added and 2 is returned.
		for( Iterator ite = addObj.iterator(); ite.hasNext() && getSpace() > 0; ){

			Object obj = ite.next();
			// Null entries are skipped and not counted.
			if( obj == null ){
				continue;
			}
			Class c = obj.getClass();
			
			// A type mismatch throws after earlier elements of the same call were already added,
			// so the list keeps that partial batch.
			if( !addobj_clazz.isAssignableFrom(c) ){
				//異なるクラス!
				String emsg = new StringBuffer().append("A different class was specified.")
					.append(c.getName()).toString();
				throw new IllegalArgumentException( emsg );
			}else if( !presetDataClass.isAssignableFrom(c)){
				String emsg = new StringBuffer().append(c.getName())
					.append(" is not sub-class of RJHurAbsPresetData.").toString();
				throw new IllegalArgumentException( emsg );
			}

			//稼動するチェックは特になし

			presetArray.add( obj );
			addCnt ++;
		}
		
		return addCnt;
	}

	/*
	 * プリセットを削除
	 */
	public int deletePreset( ArrayList deleteObj ){

		int deleteCnt = 0;
		
		if( deleteObj == null ){
			return deleteCnt;
		}


		for( Iterator ite = deleteObj.iterator(); ite.hasNext();	){
			Object obj = ite.next();

			// ArrayList.remove drops the first equal element for each entry, so an object listed
			// twice in deleteObj removes two matching presets if both exist.
			if( presetArray.remove(obj) ){
				deleteCnt ++;
			}

		}

		return deleteCnt;
	}

	/*
	 * プリセットが設定できる上限に対して、
	 * 現在どれくらいの空きがあるかを返す
	 */
	public int getSpace(){
		
		return maxPresetCount - presetArray.size();
	}

	/*
	 * プリセット数が0かどうか
	 */
	public boolean hasPreset(){
	
		return presetArray.isEmpty() ? false : true;
	}

	/*
	 * プリセットすべてにエラーがないか
	 * @return ひとつでもエラーがあれば true
	 */
	public boolean hasError(){
	
		boolean hasErr = false;
		
		// Stops at the first preset whose code is neither -1 nor 0.
		for( Iterator ite = presetArray.iterator(); !hasErr && ite.hasNext(); ){

			RJHurAbsPresetData data = (RJHurAbsPresetData) ite.next();

			hasErr = data.isError();

		}
		return hasErr;
	}

	/*
	 * 引数で指定したリスト位置をもとに、その範囲にエラーがないか
	 * @param index0...リスト指定indexの開始位置
	 * @param size...範囲
	 * @return ひとつでもエラーがあれば true
	 */
	public boolean hasError(int index0, int size){
	
		boolean hasErr = false;
		
		// Checks positions index0 to index0+size-1; that range must lie within the list or get
		// throws IndexOutOfBoundsException, and a size of zero or less returns false.
		for( int i=index0; !hasErr && i < (index0 + size); i ++ ){

			RJHurAbsPresetData data = (RJHurAbsPresetData) presetArray.get(i);
			hasErr = data.isError();

		}
		
		return hasErr;
	}



	/*
	 * プリセット配列でクリア.
	 */
	public ArrayList clearPreset(){
	
		// The copy is returned so the caller still holds the removed presets after the clear.
		ArrayList presetOld = new ArrayList(presetArray);
		presetArray.clear();
		return presetOld;
	}

	/*
	 * エラー情報をプリセットに付加 
	 * いまのところ、エラーは立て続けに発生するものだとする
	 */
	public void markingError( int idx0, HURerrorSummary hURerrorSummary ){

		if( hURerrorSummary == null || hURerrorSummary.errorDetail == null ){
			return;
		}

		Iterator ite = hURerrorSummary.errorDetail.iterator();
		
		// Each error detail goes to the next preset from idx0 on, so the number of details decides
		// how many presets are marked; the list needs at least idx0 plus that many entries.
		for( int i=idx0;
			ite.hasNext();
				i ++ ){

			RJHurAbsPresetData abstractPresetData = (RJHurAbsPresetData) presetArray.get(i);
			HURerrorDetail detail =	(HURerrorDetail)ite.next();

				abstractPresetData.setErrorPart( detail.ErrPart );
				abstractPresetData.setErrorCode( detail.ErrCode );

		}
	}

	/*
	 * エラーがなかったプリセットを取り除く
	 */
	public void packPreset(){

		for( Iterator ite = presetArray.iterator(); ite.hasNext(); ){
			RJHurAbsPresetData data = (RJHurAbsPresetData)ite.next();
			// Presets that ended normally (code 0) are removed, while presets with an error or
			// with no result yet (-1) stay; Iterator.remove avoids a
			// ConcurrentModificationException.
			if( data.isNormalEnd() ){
				ite.remove();
			}
		}
	}

	/*
	 * エラーをすべてクリア.
	 * 以降、エラーがなくなった状態.
	 */
	public void clearError(){
		// -1 is both ERP_NOAPPLY and ERC_NOAPPLY, so afterwards isError and isNormalEnd are false
		// for every preset.
		setError( -1, -1 );
	}
	public void setError( int errpart, int errcode ){
	
		for( Iterator ite = presetArray.iterator(); ite.hasNext(); ){

			RJHurAbsPresetData data = (RJHurAbsPresetData) ite.next();

			data.setErrorPart( errpart );
			data.setErrorCode( errcode );

		}
	}

	/*
	 * 指定範囲のプリセットにエラー情報を設定.
	 */
	public void setError( int errpart, int errcode, int idx0, int size ){

		// Same range rule as hasError(int, int): positions idx0 to idx0+size-1 must exist.
		for( int i=idx0; i<(idx0+size); i ++ ){

			RJHurAbsPresetData data = (RJHurAbsPresetData) presetArray.get(i);

			data.setErrorPart( errpart );
			data.setErrorCode( errcode );

		}
	}

	/*
	 * M フラグ、AND フラグに応じて属性文字列を構築.
	 * M なら " [M]"、AND なら "[&]" を付加する.
	 */
	protected String makeStrJNLGAttrb( int andf, int mdf ){

		String rt = new String("");
		
		if( mdf != 0 ){
			rt = rt + " [M]";
		}
		
		if( andf != 0 ){
			// The leading space is added only when no [M] comes before it; e.g. mdf=1, andf=1
			// gives " [M][&]", mdf=0, andf=1 gives " [&]", and both zero give an empty string.
			if( rt.length() <= 0 ){
				rt = rt + " ";
			}
			rt = rt + "[&]";
		}

		return rt;
	}

	/*
	 * 抽象メソッド：プリセット情報をテーブル表示するためのモデルを作成する.
	 */
	public abstract DefaultTableModel createTableModel();

	/*
	 * 抽象メソッド：プリセット情報をテーブル表示するための
	 * カラムモデルを調整する.
	 */
	public abstract void adjustTblClmModel( JTable table );



	/*
	 * 抽象メソッド：子クラスは自分のフィールドのデータをそのRMIクラスオブジェクトに
	 * 変換するクラスを持つ.
	 */
	public abstract ArrayList createRMI();

	public String getOperationString(){
		return new String( operationString );
	}

	/*
	 * クラスをロードする. 見つからなければ NoClassDefFoundError.
	 */
	static Class loadClass( String name ){
		Class c =  null;
		try{
			c = Class.forName( name );
		}catch(ClassNotFoundException e){
			// A missing class is rethrown as the unchecked NoClassDefFoundError, so addPreset
			// declares no checked exception.
			throw new NoClassDefFoundError( e.getMessage() );
		}
		return c;
	}

}
