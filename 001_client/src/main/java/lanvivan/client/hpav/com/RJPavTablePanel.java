/*
 * Table manager base that stores a data supplier, given to the constructor or later through init,
 * and gives each table it builds an RJPavListSelectionModel.
 */
package lanvivan.client.hpav.com;

import javax.swing.ListSelectionModel;

import lanvivan.client.com.abs.RJaTableDataModel;
import lanvivan.client.com.abs.RJaTableManager;

/**
 * デフォルトのテーブルパネル
 * 
 */
public abstract class RJPavTablePanel extends RJaTableManager
{
  protected RJPavAbstractDataSupplier supplier = null;

  /**
   * コンストラクタ。
   */
  public RJPavTablePanel()
  {
    this( null );
  }

  /**
   * コンストラクタ。
   * 
   * @param aDataSupplier
   *            このクラスのビジネスルールをサポートするクラス
   * @see RJPavAbstractDataSupplier
   */
  public RJPavTablePanel( RJPavAbstractDataSupplier aDataSupplier )
  {
    super();
    supplier = aDataSupplier;
  }

  /**
   * 親情報を設定します。
   * 
   * @param aSupplier
   *            親情報
   */
  public void init( RJPavAbstractDataSupplier aSupplier )
  {
    supplier = aSupplier;
  }

  /**
   * テーブルを作成します。
   * 
   * @param argModel
   *            用モデルクラス
   */
  @Override
  public void createTable( RJaTableDataModel argModel )
  {
    super.createTable( argModel );
  }

  

  /**
   * 表入力後処理。 {@inheritDoc}
   */
  public void completedTable()
  {
  }

  /**
   * 行選択可複数選択可とする。 {@inheritDoc}
   * @see lanvivan.client.com.abs.RJaTableManager#getListSelectionModel()
   */
  @Override
  public ListSelectionModel getListSelectionModel()
  {
    // The no-argument model allows up to Short.MAX_VALUE (32767) selected rows; a new model is
    // returned on each call.
    return new RJPavListSelectionModel();
  }

}
