/*
 * Sorts the container groups of one HURgetECTGrps reply into table data. Each group becomes an
 * RJHur1ExCtgTableData placed in the all list, in either the free or the registered list, and in a
 * per-index list chosen by its ldkcNo. createTableData must run before the row count and lookup
 * methods, which pick a list by a tree state value or else ask each child with the tree node
 * object. Colour changes are passed down to every child in the all list.
 */
package lanvivan.client.hur;

import java.util.ArrayList;
import java.util.Iterator;

import lanvivan.serverux.dataimpl.HURget1ECTGrp;
import lanvivan.serverux.dataimpl.HURgetECTGrps;

/*
 * 隔離コンテナデータ各要素パネルのための
 * テーブルデータ
 * ＊Exception処理に関し：本クラスはHURgetECTGrpsを持つので、
 * それを元に扱う際はNullPointerExceptionが発生しないことを想定する。
 * */

public class RJHurAllExCtgTableData extends RJHurAbsTableData{

	private HURgetECTGrps allEctgRMI;
	
	private ArrayList arrayAll = new ArrayList();
	private ArrayList arrayRegist = new ArrayList();
	private ArrayList arrayFree = new ArrayList();

	/**
	 * Per-index lists with one slot each, as created by init; the ldkcNo of each group and the
	 * getOwnLdkc of a tree node must be a valid index here.
	 */
	private ArrayList[] arrayRegistLdkc = new ArrayList[1];
	private ArrayList[] arrayFreeLdkc = new ArrayList[1];
	
	public RJHurAllExCtgTableData( int pp, HURgetECTGrps rmi ){
		super( pp, rmi );
		allEctgRMI = rmi;
		
		init();
	}

	private void init(){
	
		for(int i=0; i<1; i++){
			arrayRegistLdkc[i] = new ArrayList();
			arrayFreeLdkc[i] = new ArrayList();
		}

	}

	/*
	 * 抽象メソッド：自分のテーブルデータを構築します.
	 */
	public void createTableData() throws Exception{
	
		// Top-level and per-index lists are cleared on rebuild.
		arrayAll.clear();
		arrayRegist.clear();
		arrayFree.clear();
		for(int i=0; i<arrayRegistLdkc.length; i++){
			arrayRegistLdkc[i].clear();
			arrayFreeLdkc[i].clear();
		}

		try{
				RJHur1ExCtgTableData hurCtgTableData = null;
				for(Iterator ite = allEctgRMI.ectgInfo.iterator(); ite.hasNext();){
					HURget1ECTGrp rmi = (HURget1ECTGrp)ite.next();
					
											
					// used 0 always goes to free; a registered group is used 1 when the pp kind is
					// 1 and used 2 when it is 0, and any other combination is left out of every
					// list, e.g. pp kind 0 with used 1 is skipped.
					if(rmi.used == 0){//free

						//データ作成
						hurCtgTableData = new RJHur1ExCtgTableData( getPPKind(), rmi );

						//総合登録
						arrayFree.add( hurCtgTableData );
						
						//all
						arrayAll.add( hurCtgTableData );
					
						//拠点インデックス
						arrayFreeLdkc[rmi.ldkcNo].add( hurCtgTableData );

						//データ構築
						hurCtgTableData.createTableData();

					}else if( getPPKind() == 1 && rmi.used == 1){

						//データ作成
						hurCtgTableData = new RJHur1ExCtgTableData( getPPKind(), rmi );

						//総合登録
						arrayRegist.add( hurCtgTableData );
						
						//all
						arrayAll.add( hurCtgTableData );
					
						//拠点インデックス
						arrayRegistLdkc[rmi.ldkcNo].add( hurCtgTableData );

						//データ構築
						hurCtgTableData.createTableData();

					}else if( getPPKind() == 0 && rmi.used == 2){

						//データ作成
						hurCtgTableData = new RJHur1ExCtgTableData( getPPKind(), rmi );

						//総合登録
						arrayRegist.add( hurCtgTableData );
						
						//all
						arrayAll.add( hurCtgTableData );
					
						//拠点インデックス
						arrayRegistLdkc[rmi.ldkcNo].add( hurCtgTableData );

						//データ構築
						hurCtgTableData.createTableData();

					}
		
				}

		}catch(Exception e){
			e.printStackTrace();
			// A child that fails in its own createTableData has already been added to the lists;
			// the exception is printed and rethrown to the caller.
			throw e;
		}
	}


	/*
	 * 自分のテーブルデータを黒にします.
	 */
	public void toBlack(){
		try{
			for(Iterator ite = arrayAll.iterator(); ite.hasNext();){
				RJHur1ExCtgTableData rdata = (RJHur1ExCtgTableData)ite.next();
				rdata.toBlack();
			}
		}catch(Exception e){
			e.printStackTrace();
		}
	}

	/*
	 * 自分のテーブルデータを色を変えます.
	 * @param colorCd:色コード
	 */
	public void toColor(int colorCd){
		try{
			for(Iterator ite = arrayAll.iterator(); ite.hasNext();){
				RJHur1ExCtgTableData rdata = (RJHur1ExCtgTableData)ite.next();
				rdata.toColor(colorCd);
			}
		}catch(Exception e){
			e.printStackTrace();
		}
	}
	/*
	 * 何もしません.
	 * @param hurPresets: 隔離コンテナプリセット
	 */
	public void toBlue( ArrayList hurPresets){
	}

	/*
	 * 自分のテーブルデータを青に変えます.
	 */
	public void toBlue( RJHurAbsPreset pr){
		try{
			for(Iterator ite = arrayAll.iterator(); ite.hasNext();){
				RJHur1ExCtgTableData rdata = (RJHur1ExCtgTableData)ite.next();
				rdata.toBlue(pr);
			}
		}catch(Exception e){
			e.printStackTrace();
		}
	}

	public int getColor(){
		// The aggregate has no colour of its own and always reports 0.
		return 0;
	}

	/*
	 * 指定したツリー種類におけるテーブルレコード数を取得します.
	 * @param state: ツリーの種類
	 * 				state == -1 で すべて
	 * @param obj: ツリーノードがもつデータ(RJHurExCtgTreeNodeObject)
	 */
	public int getRowCount( int state, Object obj){
	
		int rt = 0;
	
		// The cast runs before the switch, so obj must be null or an RJHurExCtgTreeNodeObject for
		// every state; only the 33554432 case also needs it to be non-null.
		RJHurExCtgTreeNodeObject rootInfo = (RJHurExCtgTreeNodeObject)obj;

		switch( state ){
			
				case -1:
					rt = arrayAll.size();
					break;
				
				case 268435456:
					rt = arrayRegist.size();
					break;
				
				case 536870912:
					rt = arrayFree.size();
					break;
				
				case 33554432://状態をもとに、さらにノードルートを元に振り分ける
					// A registered node counts the registered list at its own index, any other
					// node the free list at that index.
					rt = rootInfo.isRegistAttr() ? arrayRegistLdkc[rootInfo.getOwnLdkc()].size() : arrayFreeLdkc[rootInfo.getOwnLdkc()].size();
					break;
			
				default:
					// Other states sum each child's own count for the node; the first exception
					// stops the sum and returns what was added so far.
					for(Iterator ite = arrayAll.iterator(); ite.hasNext();){
						try{
							rt += ((RJHur1ExCtgTableData)ite.next()).getRowCount(obj);
						}catch(Exception e){
							e.printStackTrace();
							break;
						}
					}
		}
	
		return rt;
	}
	/*
	 * 指定したツリー種類において、
	 * 対応するテーブルデータをもつものを返す。
	 * @param state: ツリーの種類
	 * @param index: テーブルレコードindex
	 * @param obj: ツリーノードオブジェクト(RJHurExCtgTreeNodeObject)
	 */
	public RJHurAbsTableData getSuitableTableData( int state, int index, Object obj ){
	
		RJHurAbsTableData rt = null;

		RJHurExCtgTreeNodeObject rootInfo = (RJHurExCtgTreeNodeObject)obj;
		
		try{
				// A missing index in any list is caught and printed, which leaves null as the
				// result.
				switch( state ){
				
						case -1:
							rt = (RJHurAbsTableData)arrayAll.get(index);
							break;
				
						case 268435456:
							rt = (RJHurAbsTableData)arrayRegist.get(index);
							break;
				
						case 536870912:
							rt = (RJHurAbsTableData)arrayFree.get(index);
							break;
				
						case 33554432:
							rt = rootInfo.isRegistAttr() ? (RJHurAbsTableData)arrayRegistLdkc[rootInfo.getOwnLdkc()].get(index) : (RJHurAbsTableData)arrayFreeLdkc[rootInfo.getOwnLdkc()].get(index);
							break;
			
						default:
							for(Iterator ite = arrayAll.iterator(); ite.hasNext();){
								// Returns the first child result that is not null for the node and
								// index; if no child gives one, the result stays null.
								rt = ((RJHur1ExCtgTableData)ite.next()).getSuitableTableData(obj, index);
								if( rt != null ){
									break;
								}
							}
				}
		}catch(Exception e){
			e.printStackTrace();
		}

		return rt;
	}

	/*
	 * テーブルにつくっているListをすべて返す
	 */
	public ArrayList getAllArray(){
		// Shallow copy: the list is new but the table data objects are shared.
		return (ArrayList)arrayAll.clone();
	}
	
	public int getSNCount(Object obj){
		
		int total = 0;
		
		for(Iterator ite = arrayAll.iterator(); ite.hasNext();){
			try{
				// As in the default case of getRowCount, the first exception ends the loop and the
				// partial total is returned.
				total += ((RJHur1ExCtgTableData)ite.next()).getSNCount(obj);
			}catch(Exception e){
				e.printStackTrace();
				break;
			}
		}
		
		return total;
	}
}
