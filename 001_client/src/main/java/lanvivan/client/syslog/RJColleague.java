/*
 * Declares the one callback through which a component receives the mediator it reports its changes
 * to.
 */
package lanvivan.client.syslog;

/**
 *  共通機能
 *
 *  部品コーディネータ（仲介機能）が保持する部品(コンポーネント）
 *  はすべてこのインタフェース（Colleagueパターン）を継承する。
 *
*/
public interface RJColleague{

	public void setMediator( RJMediator mediator );
//
//		コーディネータ参照をオブジェクトとして受け取る為のインタフェース。
//
}
