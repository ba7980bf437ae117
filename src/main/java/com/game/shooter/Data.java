/*
 * Saves the SelectScene.SX stock array in a private SharedPreferences file under the keys "sx0",
 * "sx1" and so on. load fills every slot and falls back to 3 when a key is missing; save writes
 * every slot back.
 */
package com.game.shooter;

import android.content.Context;
import android.content.SharedPreferences;

/*
 * 存档: SelectScene.SX 存在 SharedPreferences 里
 */
public class Data {
	static SharedPreferences sp(){
		return MID.mid.getSharedPreferences("data", Context.MODE_PRIVATE);
	}
	public static void load(){
		for(int i=0;i<SelectScene.SX.length;i++)
			SelectScene.SX[i]=sp().getInt("sx"+i, 3);//新安装: 3条命, 每个道具3个
	}
	public static void save(){
		SharedPreferences.Editor e=sp().edit();
		for(int i=0;i<SelectScene.SX.length;i++)
			e.putInt("sx"+i, SelectScene.SX[i]);
		// commit writes synchronously, so the values are stored before save returns.
		e.commit();
	}
}
