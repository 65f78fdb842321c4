/*
 * Builds the top level of the attribute tree under the root: one class node per class returned by
 * a class-list query, then an extended-group folder and a reserved-volume folder. Each folder is
 * attached, asked to create its own children, and removed again when it ends up with none. The
 * reserved-volume folder is also removed when function bit 5 of the supplier is off.
 */
package lanvivan.client.monitor.hihsm.attribute;

import lanvivan.client.com.RJcTreePanel;
import lanvivan.client.com.abs.RJaTreeManager;
import lanvivan.client.com.abs.RJaTreeNode;
import lanvivan.client.monitor.com.RJHihDataSupplier;
import lanvivan.client.monitor.com.RJHihRootElement;
import lanvivan.serverux.arg.monitor.HIHsmClassListArgInfo;
import lanvivan.serverux.data.HIHsmUseLimit;

//--------------------------------------------------------------------------------
//[概要] ・ルート階層の要素として管理・処理
//[説明] ・子供： 各クラス要素、拡張グループ、予約済みボリューム
//--------------------------------------------------------------------------------

//==============================================================
//  Root Object
//==============================================================
  public class RJHihAtRootElement 	extends 	RJHihRootElement {

//****************************************
//  コンストラクタ
//****************************************
public RJHihAtRootElement( RJHihDataSupplier sv , RJcTreePanel tp )
    {
    super(sv, tp);
    }

//****************************************
//  配下の各子ｵﾌﾞｼﾞｪｸﾄの生成
//****************************************
public void createChildren(RJaTreeManager tm, RJaTreeNode  parent )
{

//++　各情報問い合わせ電文生成  
HIHsmClassListArgInfo  classList = new HIHsmClassListArgInfo();
// The query result is cast to HIHsmUseLimit by way of Object; the number of class names sets the
// loop count, and each class element also receives that total as its last argument.
HIHsmUseLimit     classData = (HIHsmUseLimit)(Object)supplier.getMonitorInfo(classList);

int len = classData.getClassName().length;

RJHihAtClassElement classElement;
for (int i = 0; i < len; i++) {
    classElement = new RJHihAtClassElement( classData.getClassNumber(i), 
                                                     classData.getClassName(i), 
                                                     classData.getUseRate(i), 
                                                     supplier, 
                                                     treePanel,
                                                     len);
    tm.addObject(parent, classElement);

}

//++　拡張グループ    
RJaTreeNode le = tm.addObject( parent , new RJHihAtExGFolderElement( supplier ,treePanel ) ); 
// Children are created after the folder is attached, so the count checked next reflects what the
// folder itself produced.
le.createChildren();
if(le.getChildCount() <= 0){
	tm.removeNode(le);
}

//++　予約済みボリューム    
le = tm.addObject( parent , new RJHihAtAouGFolderElement( supplier , treePanel ) ); 
// The reserved-volume folder builds its children before the function bit is checked, so that work
// is done even when the folder is then dropped.
le.createChildren();
    if ( supplier.getFuncBit(5)==false ) {
	tm.removeNode(le);
    } else if ( le.getChildCount() <= 0 ) {
	tm.removeNode(le);
}


}

}
