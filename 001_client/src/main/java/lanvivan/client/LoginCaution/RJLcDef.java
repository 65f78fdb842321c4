/*
 * Constants for the login caution tab: function ids, message ids looked up through the supplier,
 * the 2048-character limit checked before applying, and the text area width.
 */
package lanvivan.client.LoginCaution;

public interface RJLcDef extends RJLcGuideDef {
  //タブ用
    public static final int FuncIDBase = 110;      //機能Indexの基準値

	public static final int FuncIDWm = 810;

    //メッセージ用
    public static final int Message010 = 81065645;
    public static final int Message020 = 81065646;
    public static final int Message030 = 11009101;
    public static final int Message040 = 11005030;
    public static final int Message050 = 1059319;
	
	//メッセージの最大文字数
	public static final int MSG_MaxLength = 2048;
	static final int msg_field_width = 625;
	
}
