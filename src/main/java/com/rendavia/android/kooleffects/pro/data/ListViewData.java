/*
 * Holds a fixed catalogue of effects as an ordered list of EffectBean entries, built fresh by each
 * new instance. Each entry pairs a display name with a full image resource, a thumbnail resource
 * and R.drawable.transparent as its fourth value. The settings screens read the list through
 * getEffectsList and use a tapped row position as the index into it, so list order is row order.
 * existImageResource scans the same list to test whether a resource id belongs to a known effect.
 */
package com.rendavia.android.kooleffects.pro.data;

import com.rendavia.android.kooleffects.pro.R;
import com.rendavia.android.kooleffects.pro.bean.EffectBean;

import java.util.ArrayList;

public class ListViewData {
	
	/**
	 * Filled once by the constructor and not reassigned anywhere in this class, so every call on
	 * one instance sees the same 35 entries.
	 */
	private ArrayList<EffectBean> effectsList = new ArrayList<EffectBean>();
	
	public ListViewData(){
		
		// Insertion order fixes positions 0 to 34. Adding, removing or reordering these lines
		// changes which effect a given row position selects.
		effectsList.add(new EffectBean("冻手",R.drawable.frozenhand,R.drawable.frozenhandthumb,R.drawable.transparent));
		effectsList.add(new EffectBean("子弹洞",R.drawable.proiettile,R.drawable.proiettilethumb,R.drawable.transparent));
		effectsList.add(new EffectBean("死手",R.drawable.hand,R.drawable.handthumb,R.drawable.transparent));
		effectsList.add(new EffectBean("血",R.drawable.blood,R.drawable.bloodthumb,R.drawable.transparent));
		effectsList.add(new EffectBean("碎玻璃",R.drawable.glass1,R.drawable.glass1thumb,R.drawable.transparent));
		effectsList.add(new EffectBean("墨水",R.drawable.ink,R.drawable.inkthumb,R.drawable.transparent));
		effectsList.add(new EffectBean("眼睛",R.drawable.occhioblu,R.drawable.occhiobluthumb,R.drawable.transparent));
		effectsList.add(new EffectBean("指纹",R.drawable.improntadigitaletrasp,R.drawable.improntadigitaletraspthumb,R.drawable.transparent));
		effectsList.add(new EffectBean("墙",R.drawable.wall,R.drawable.wallthumb,R.drawable.transparent));
		effectsList.add(new EffectBean("讨厌的手",R.drawable.manosangue,R.drawable.manosanguethumb,R.drawable.transparent));
		effectsList.add(new EffectBean("刀",R.drawable.knife,R.drawable.knifethumb,R.drawable.transparent));
		effectsList.add(new EffectBean("冰",R.drawable.ice,R.drawable.icethumb,R.drawable.transparent));
		// Display names repeat here and for the three rust entries below, so a name does not
		// identify an effect; the resource ids do.
		effectsList.add(new EffectBean("碎玻璃",R.drawable.glass2,R.drawable.glass2thumb,R.drawable.transparent));
		effectsList.add(new EffectBean("碎玻璃",R.drawable.glass3,R.drawable.glass3thumb,R.drawable.transparent));
		effectsList.add(new EffectBean("心",R.drawable.heart,R.drawable.heartthumb,R.drawable.transparent));
		effectsList.add(new EffectBean("虫子",R.drawable.cimice,R.drawable.cimicethumb,R.drawable.transparent));
		effectsList.add(new EffectBean("钱",R.drawable.money,R.drawable.moneythumb,R.drawable.transparent));
		effectsList.add(new EffectBean("粉色沙子",R.drawable.pinksand,R.drawable.pinksandthumb,R.drawable.transparent));
		effectsList.add(new EffectBean("黏土",R.drawable.cretasecca,R.drawable.cretaseccathumb,R.drawable.transparent));
		effectsList.add(new EffectBean("隐形眼镜",R.drawable.cupglass,R.drawable.cupglassthumb,R.drawable.transparent));
		effectsList.add(new EffectBean("蜡烛",R.drawable.candle,R.drawable.candlethumb,R.drawable.transparent));
		effectsList.add(new EffectBean("咖啡",R.drawable.coffee2,R.drawable.coffee2thumb,R.drawable.transparent));
		effectsList.add(new EffectBean("条纹",R.drawable.stripe2,R.drawable.stripe2thumb,R.drawable.transparent));
		effectsList.add(new EffectBean("巧克力",R.drawable.pasticcino,R.drawable.pasticcinothumb,R.drawable.transparent));
		effectsList.add(new EffectBean("软泥",R.drawable.melma,R.drawable.melmathumb,R.drawable.transparent));
		effectsList.add(new EffectBean("水滴",R.drawable.water2,R.drawable.water2thumb,R.drawable.transparent));
		effectsList.add(new EffectBean("咖啡杯",R.drawable.coffeecup,R.drawable.coffeecupthumb,R.drawable.transparent));
		effectsList.add(new EffectBean("糖果",R.drawable.sweet,R.drawable.sweetthumb,R.drawable.transparent));
		effectsList.add(new EffectBean("染色",R.drawable.stain3,R.drawable.stain3thumb,R.drawable.transparent));
		effectsList.add(new EffectBean("吻",R.drawable.kiss3,R.drawable.kiss3thumb,R.drawable.transparent));
		effectsList.add(new EffectBean("窗户",R.drawable.vista,R.drawable.vistathumb,R.drawable.transparent));
		effectsList.add(new EffectBean("铁锈",R.drawable.rust1,R.drawable.rust1thumb,R.drawable.transparent));
		effectsList.add(new EffectBean("铁锈",R.drawable.rust2,R.drawable.rust2thumb,R.drawable.transparent));
		effectsList.add(new EffectBean("铁锈",R.drawable.rust3,R.drawable.rust3thumb,R.drawable.transparent));
		effectsList.add(new EffectBean("光亮反射",R.drawable.reflex,R.drawable.reflexthumb,R.drawable.transparent));
		
	}

	
	// checks whether an effect with the given resource id exists
	public boolean existImageResource(int resourceId){
		
		// Linear scan over all entries that returns at the first match. An empty list, or an id
		// with no match such as a thumbnail id like R.drawable.glass2thumb, yields false.
		for(EffectBean effect: getEffectsList()){
			if(effect.getResourceId()==resourceId){
				return true;
			}
		}
		return false;
	}
	
	// get the listview data
	public ArrayList<EffectBean> getEffectsList(){
		// Returns the internal list itself, not a copy, so a caller that edits it changes what
		// this instance later scans.
		return effectsList;
	}


}
