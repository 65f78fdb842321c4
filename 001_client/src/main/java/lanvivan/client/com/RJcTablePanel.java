/*
 * Manages a table and a list of registered components. createTable saves the view through the
 * current data model, rebuilds the table, calls the changeAttribute hook, then restores the view
 * through the model now installed if that model holds a restorer. A failure in the save step is
 * printed and does not stop the rebuild. Registered components are looked up and enabled by name,
 * matching the first whose getName() is equal. reset empties the table by building with null and
 * disables every registered component.
 */
package lanvivan.client.com;

import java.awt.Component;
import java.util.Enumeration;
import java.util.Vector;

import lanvivan.client.com.abs.RJaTableDataModel;
import lanvivan.client.com.abs.RJaTableManager;

/**
 * テーブルの管理パネル
 * 
 * @see		RJcTableModel
 */
public class RJcTablePanel extends RJaTableManager
{
	/**	部品を登録しておくベクタ				*/
	private Vector components														
			= new Vector(5);

	/*--------------------------------------------------------------------------
		コンストラクタ 
	--------------------------------------------------------------------------*/
	/**
	 * コンストラクタ  
	 */
	public RJcTablePanel()
	{
		super(null);
	}

	public void init()
	{
		// 継承して下さい... 
	}

	/*--------------------------------------------------------------------------
		テーブルを作成・変更する  
	--------------------------------------------------------------------------*/
	/**
	 * テーブルを作成・変更する (オーバライド)
	 * 
	 * @param		mod テーブルデータモデル 
	 */
	public void createTable(RJaTableDataModel mod)
	{
		// The model is read before super.createTable runs, so the save captures the view of the
		// table about to be replaced.
		RJcTableModel model = (RJcTableModel) getDataModel();
		try														
		{														
			if (model != null)									
				// テーブルビューのセーブをする				
				model.saveView(this);							
		}														
		catch (Exception ex)									
		{														
			// A save error is only printed, so the rebuild below still runs.
			ex.printStackTrace();								
		}														

		try														
		{														
			super.createTable(mod);
			changeAttribute();

			// The model is fetched again because it may differ from the one read before the
			// rebuild. A restore happens only when this model holds a saved restorer, for example
			// when the same model was saved above.
			model = (RJcTableModel) getDataModel();
			if (model != null && model.hasTableViewRestorer()) 
				// テーブルビューのリストアをする				
				model.restoreView(this);						
		}														
		catch (Exception ex)									
		{														
			ex.printStackTrace();								
		}														
	}

	/**
	 * テーブルを作成する時に属性を変更する 
	 */
	protected void changeAttribute()
	{
		// 継承して下さい...  
	}

	/**
	 * 状態を最新化する (オーバライド)
	 */
	public void completedTable()
	{
		refresh();
	}

	/*--------------------------------------------------------------------------
		部品を登録する 
	--------------------------------------------------------------------------*/
	/**
	 * 部品を登録する	
	 * 
	 * @param		cpt  部品 
	 */
	public void addComponent(Component cpt)
	{
		// Registration order decides which component wins when two share a name, because lookups
		// stop at the first match.
		components.add(cpt);
	}

	/*--------------------------------------------------------------------------
		名前に対応する部品を抽出する
	--------------------------------------------------------------------------*/
	/**
	 * 名前に対応する部品を抽出する	
	 * 
	 * @param		name 名前
	 * @return	部品
	 */
	public Component getComponent(String name)
	{
		Component rtnValue = null;
		Enumeration enm = components.elements();
		while (enm.hasMoreElements())
		{
			Component component = (Component) enm.nextElement();
			String str = component.getName();
			// A component without a name never matches, and null is returned when nothing matches.
			if (str != null && str.equals(name))
			{
				rtnValue = component;
				break;
			}
		}
		return rtnValue;
	}

	/*--------------------------------------------------------------------------
		部品を有効/無効にする
	--------------------------------------------------------------------------*/
	/**
	 * 部品を有効/無効にする
	 * 
	 * @param		flag true:有効 / false:無効
	 */
	public void setEnabledComponents(boolean flag)
	{
		Enumeration enm = components.elements();
		while (enm.hasMoreElements())
		{
			Component component = (Component) enm.nextElement();
			if (component != null)
				component.setEnabled(flag);
		}
	}

	/*--------------------------------------------------------------------------
		一つの部品を有効化 
	--------------------------------------------------------------------------*/
	/**
	 * 一つの部品を有効化 
	 * 
	 * @param		name 部品名 
	 * @param		flag true:有効 / false:無効
	 */
	public void setEnabledComponent(String name, boolean flag)
	{
		Enumeration enm = components.elements();
		while (enm.hasMoreElements())
		{
			Component component = (Component) enm.nextElement();
			String str = component.getName();
			if (str != null && str.equals(name))
			{
				component.setEnabled(flag);
				break;
			}
		}
	}

	/**
	 * テーブルをクリアする
	 */
	public void reset()
	{
		// Passing null to createTable still runs the save and restore steps around the rebuild.
		createTable(null);
		setEnabledComponents(false);
	}
}
