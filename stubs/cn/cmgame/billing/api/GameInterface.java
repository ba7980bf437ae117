/*
 * Stand-in (替身) for the carrier billing SDK, which cannot be had here: only what MC, MID and
 * Menu call. It charges nothing: every purchase answers unpaid, unless a test has called setPaid.
 */
package cn.cmgame.billing.api;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.widget.Toast;

public class GameInterface {
	public interface GameExitCallback{
		void onConfirmExit();
		void onCancelExit();
	}
	public interface IPayCallback{
		void onResult(int resultCode,String billingIndex,Object obj);
	}
	static boolean paid;
	/** Tests only: makes the next purchases succeed. */
	public static void setPaid(boolean b){
		paid=b;
	}
	public static void initializeApp(Activity a){
	}
	public static boolean isMusicEnabled(){
		return true;
	}
	public static void viewMoreGames(final Context c){
		new Handler(Looper.getMainLooper()).post(() ->
				Toast.makeText(c, "The game portal is not available", Toast.LENGTH_SHORT).show());
	}
	public static void exit(final Activity a,final GameExitCallback cb){
		a.runOnUiThread(() -> new AlertDialog.Builder(a).setMessage("Exit the game?")
				.setPositiveButton("Confirm", (d, w) -> cb.onConfirmExit())
				.setNegativeButton("Cancel", (d, w) -> cb.onCancelExit()).show());
	}
	public static void doBilling(Activity a,boolean b1,boolean b2,String index,String order,IPayCallback cb){
		cb.onResult(paid?BillingResult.SUCCESS:BillingResult.FAILED, index, null);
	}
}
