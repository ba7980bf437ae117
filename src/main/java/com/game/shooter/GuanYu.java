package com.game.shooter;

/*
 * 关于: 和帮助一样, 只是图不同
 */
public class GuanYu extends HelpScene {
	public GuanYu(MC _mc){
		super(_mc);
		path="help/about.png";
	}
}
