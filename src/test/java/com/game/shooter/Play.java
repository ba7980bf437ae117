package com.game.shooter;

import android.graphics.Bitmap;

import java.io.File;
import java.io.FileOutputStream;

import org.junit.Test;
import org.robolectric.shadow.api.Shadow;

/*
 * The start: mvn test -Dtest=Play -Dtaps="x,y;x,y" taps those logical points a second apart
 * while MC's own loop runs the game, and saves the screen before and after each tap as
 * target/play/N.png.
 */
public class Play extends Host {
	@Test
	public void play() throws Exception{
		String taps=System.getProperty("taps", "");
		String[] t=taps.isEmpty()?new String[0]:taps.split(";");
		new File("target/play").mkdirs();
		for(int i=0;i<=t.length;i++){
			if(i>0){
				String[] xy=t[i-1].split(",");
				tap(Float.parseFloat(xy[0].trim()), Float.parseFloat(xy[1].trim()));
			}
			run(1000);
			Bitmap bm=((Screen)Shadow.extract(mc)).bm;
			try(FileOutputStream out=new FileOutputStream("target/play/"+i+".png")){
				bm.compress(Bitmap.CompressFormat.PNG, 100, out);
			}
		}
	}
}
