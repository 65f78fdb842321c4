package lanvivan.client.port;

import lanvivan.client.com.RJComDMTreeNode;

/**
 * A tree node that carries CHA index, port index and PCB mode values; all three read -1 until they
 * are set.
 */
public class RJPortTreeNode extends RJComDMTreeNode{
	/** CHAインデックス */
	private int CHAIndex =-1;
	/** ポートインデックス */
	private int portIndex =-1;
	/** ＰＣＢのモード */
	private int PCBMode = -1;
	
	/**
	 * コンストラクタ
	 * @param userobj ユーザオブジェクト
	 * @param folder フォルダ/ファイルの区分
	 * @param pngNormal  通常時に表示する画像
	 * @param pngOpen    開いたときに表示する画像ファイルのリソース 
	 * @param pngSelect  選択時に表示する画像ファイルのリソース 
	 */
    public RJPortTreeNode(Object userobj, boolean folder, int pngNormal, int pngOpen, int pngSelect){
    	
    	super(userobj, folder, pngNormal, pngOpen, pngSelect);
    	
    }

	/**
	 * コンストラクタ
	 * @param userobj ユーザオブジェクト
	 * @param folder フォルダ/ファイルの区分
	 * @param pngNormal  通常時に表示する画像
	 * @param pngOpen    開いたときに表示する画像ファイルのリソース 
	 * @param pngSelect  選択時に表示する画像ファイルのリソース 
	 * @param id ID
	 */
	public RJPortTreeNode(Object userobj, boolean folder, int pngNormal, int pngOpen, int pngSelect, int id){
    		
    	super(userobj, folder, pngNormal, pngOpen, pngSelect, id);
    	
    }
	
    /**
	 * CHAインデックスを設定する
	 * @param CHAIndex  セットするCHAインデックス
	*/
	public void setCHAIndex(int CHAIndex){
		this.CHAIndex =CHAIndex;
	}
	
    /**
	 * ポートインデックスを設定する
	 * @param portIndex  セットするポートインデックス
	*/
	public void setPortIndex(int portIndex){
		this.portIndex= portIndex;
	}
	
    /**
	 * ＰＣＢのモードを設定する
	 * @param PCB_Mod  セットするＰＣＢのモード
	*/
	public void setPCBMode(int PCB_Mod){
		this.PCBMode=PCB_Mod;
	}

	
	/**
	 * CHAインデックスを取得する
	*/
	public int getCHAIndex(){
		return this.CHAIndex;
	}
	
    /**
	 * ポートインデックスを取得する
	*/
	public int getPortIndex(){
		return this.portIndex;
	}
	
    /**
	 * ＰＣＢのモードを取得する
	*/
	public int getPCBMode(){
		return this.PCBMode;
	}
}
