/*
 * Counts the journal volumes of one group, combining the current count with the pending additions
 * and deletions.
 */
package lanvivan.client.hur;

public class RJHurJnlVolCount
{

	private int	jnlGrp = 0; //対象となっているJNLグループ
	private int current = 0; //ある特定のグループに属しているJNL-Volの数
	private int add = 0; //その上記グループのJNL-Volにどれだけ追加するかの数
	private int delete = 0; //その上記グループのJNL-Volからどれだけ削除するかの数

	public RJHurJnlVolCount(int jnlGrp, int current){
		this.jnlGrp = jnlGrp;
		this.current = current;
	}

	public RJHurJnlVolCount(){
	}

	void setJnlGrp(int jnlGrp){
		this.jnlGrp = jnlGrp;
	}

	void setCurrent(int cur){
		current = cur;
	}

	void countUpAdd(){
		add++;
	}

	void countUpDelete(){
		delete++;
	}

	int getTotal()
	{
		// Net count after pending changes: for example current 4, add 2 and delete 1 give 5.
		return current + add - delete;
	}

}
