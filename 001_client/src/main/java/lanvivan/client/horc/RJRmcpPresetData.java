/*
 * Holds an error and warning list of two-element int arrays, {message ID, error code}, in which an
 * entry with ID 0 marks that there is no error, plus a free Obj slot. addErrorList and
 * removeErrorList keep that marker rule: registering ID 0 drops everything else, a real error
 * replaces a lone 0 entry, and removing the last error puts {0, 0} back. convertErrorListToString
 * reports only the first entry.
 */
package lanvivan.client.horc;

import java.util.ArrayList;

public class RJRmcpPresetData {

  public Object Obj;

  // エラー・ワーニングのリスト
  // 配列のリストになっている。
  // 配列の１の要素が「guide.RJRmcpMessage.MCL_E???」が入る。
  // 配列の２の要素が「error code」が入る。
  //
  ArrayList ErrorList;

  // 初期化
  public RJRmcpPresetData()
  {
    ErrorList = new ArrayList();
  }

  // エラーリストを配列のリストとして持ち帰える。
  //
  public ArrayList getErrorList()
  { return ErrorList;}

  // エラーを配列のリストとして登録する。
  //  第一引数: [型]=int [内容]=表示したいメッセージのID [値範囲]=guide.RJRmcpMessage.MCL_E???
  //  第二引数: [型]=int [内容]=エラーコード [値範囲]=0-
  //
  public void addErrorList( int arg1,int arg2 )
  {
    // メッセージIDが0ならば、他のエラー登録は無い。
    if( arg1 == 0 ) ErrorList.clear();
    // 登録エラーが一件有り、そのメッセージIDが0ならば、エラーリストをクリアする。
    else if( ErrorList.size() == 1 ) {
      // A lone entry with ID 0 is dropped, so [{0,0}] plus (5, 2) becomes [{5,2}]; a list with two
      // or more entries is not checked for a 0 entry here.
      int array1[] = (int[])ErrorList.get( 0 );
      if( array1[0] == 0 ) ErrorList.clear();
    }
    // 引数をエラーリストに登録
    int[] arErr = new int[2];
    arErr[0] = arg1;
    arErr[1] = arg2;
    // Every call appends, so a pair added twice appears twice.
    ErrorList.add( arErr );
    arErr = null;
  }


  // エラーリストから引数で一致するエラーを削除する。
  //  第一引数: [型]=int [内容]=表示したいメッセージのID(guide.RJRmcpMessage.MCL_E???)、または-1(全消去)
  //  第二引数: [型]=int [内容]=エラーコード
  //  戻り値  : [型]=boolean [内容]=削除の成功/失敗
  //
  public boolean removeErrorList( int arg1, int arg2 )
  {
    boolean blRet = false;

    // 全消去の場合
    if( arg1 == -1 ) {
      // Clearing everything does not add the {0, 0} marker, unlike the search path below.
      ErrorList.clear();
      blRet = true;
    }
    // エラーリストから検索削除
    else {
      int[] arErr = null;
      // Scanning from the end means remove(i) shifts only entries already checked, so every
      // matching duplicate is removed.
      for(int i=ErrorList.size()-1;i>=0;i--){
        arErr = (int[])ErrorList.get( i );
        if( arErr[0] == arg1 && arErr[1] == arg2 ) {
          ErrorList.remove( i );
          blRet = true;
        }
      }
      // エラーリストが無くなった場合、OKを設定
      if( blRet && ErrorList.size() == 0 ) addErrorList( 0,0 );
      arErr = null;
    }
    return blRet;
  }

  //
  // エラーリストの先頭エラーから「メッセージID エラーコード」の文字列を生成して戻す。
  // 但し、２つ以上エラーがある場合には、RJRmcpGuide.GuidstrTooLongのガイダンスを付加する。
  //
  public String convertErrorListToString( RJRmcpGuide guide )
  {
    String strWork = "";
    // ArrayList sizeによって処理区別
    switch( ErrorList.size() ) {

      // ErrorLizt内メッセージなしの場合、""を返す。
    case 0:
      break;

      // ErrorLizt内メッセージが１つ以上の場合、先頭のメッセージを返す。
    default:

      int[] array = (int[])ErrorList.get( 0 );
      // An entry {5, 2} gives "5 2", and the guidance text is appended directly after it with no
      // separator.
      strWork = (new StringBuffer()).append("").append(array[0]).append(" ").append(array[1]).toString();
      if(ErrorList.size() > 1)
        strWork = (new StringBuffer()).append(strWork).append(RJRmcpGuide.GuidstrTooLong.getGuidance()).toString();
      array = null;
      break;
    }

    return strWork;
  }

}
