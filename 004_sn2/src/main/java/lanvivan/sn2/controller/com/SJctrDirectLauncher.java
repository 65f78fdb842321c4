package lanvivan.sn2.controller.com;

/**
 * 画面を直接起動する時の起動元です。
 * データコントローラは getDisplayParam でこれを受け取り、画面のパラメータを返します。
 */
public class SJctrDirectLauncher {
}
