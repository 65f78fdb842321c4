/*
 * Declares the single notification a mediator receives whenever one of its components changes
 * state.
 */
package lanvivan.client.syslog;

/**
 *   サービスコーディネータ(Mediatorパターン）
 *
 *   部品群の状態変化の通知を受け取る。
 *
*/
public interface RJMediator{

	public void colleagueChanged();

}
