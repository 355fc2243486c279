/*
 * Checks the runtime the game is built on directly, with no Activity: linked lists, tree maps,
 * string and number helpers, the XML reader and byte buffers. Small helpers build plain map
 * objects that carry only a y value, and walk lists with a cap. Each test feeds known input and
 * compares against a list, an array or a value worked out by hand. Fixed seeds keep the random
 * inputs the same on every run.
 */
package com.selratec.safeport;

import static org.junit.Assert.*;

import com.monkey.LangUtil;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.IdentityHashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;
import org.junit.Test;

/** The rules of the runtime the game rests on: lists, maps, strings, numbers, XML and byte buffers. */
public class RuntimeRulesTest {
	static c_MapObject plain(float y) {
		// Update and draw do nothing, and the name shows the y value, so the objects differ only
		// by y and by identity.
		c_MapObject o=new c_MapObject() {
			public int p_update() { return 0; }
			public int p_draw() { return 0; }
			public String toString() { return "o"+(int)m_y; }
		};
		o.m_y=y;
		return o;
	}
	static List<c_MapObject> walk(c_MapObjectList list) {
		List<c_MapObject> out=new ArrayList<>();
		c_Enumerator10 e=list.p_ObjectEnumerator();
		while(e.p_HasNext() && out.size()<100) out.add(e.p_NextObject());
		return out;
	}

	// --- lists

	@Test
	public void enumeratingWhileRemovingSkipsExactlyTheRemovedObjects() {
		c_MapObjectList list=new c_MapObjectList().m_MapObjectList_new();
		c_MapObject[] o=new c_MapObject[6];
		// Each object gets its index as y, so o[i] prints as "oi".
		for(int i=0;i<6;i++) list.addLast(o[i]=plain(i));
		List<c_MapObject> seen=new ArrayList<>();
		c_Enumerator10 e=list.p_ObjectEnumerator();
		while(e.p_HasNext()) {
			c_MapObject x=e.p_NextObject();
			seen.add(x);
			if(x==o[1]) {
				// the current object and the two after it go, as a boat's hit or an explosion does
				list.p_RemoveFirst2(o[1]);
				list.p_RemoveFirst2(o[2]);
				list.p_RemoveFirst2(o[3]);
			}
			// Removing o[0], which was already passed, must not upset the rest of the walk.
			if(x==o[5]) list.p_RemoveFirst2(o[0]);
		}
		// The walk sees o0 and o1, skips o2 and o3 because they were removed ahead of it, then
		// sees o4 and o5.
		assertEquals(Arrays.asList(o[0],o[1],o[4],o[5]),seen);
		assertEquals(Arrays.asList(o[4],o[5]),walk(list));
		assertEquals(o[4],list.removeFirst());
		assertEquals(o[5],list.removeFirst());
		assertFalse(list.p_ObjectEnumerator().p_HasNext());
	}

	@Test
	public void removeEachDropsEveryCopyAndCountFollows() {
		c_List list=new c_List().m_List_new();
		c_Clouds a=new c_Clouds(),b=new c_Clouds();
		// a is added four times and b twice; p_Remove must drop all four copies of a, leaving
		// count 2.
		list.init2(new c_Clouds[]{a,b,a,a,b,a});
		list.p_Remove(a);
		assertEquals(2,list.count());
		c_Enumerator e=list.p_ObjectEnumerator();
		while(e.p_HasNext()) assertSame(b,e.p_NextObject());
	}

	@Test
	public void objectListSortsWhirlwindsAndWavesFirstThenByYStablyWithTheBoatLast() {
		// Seed 7 fixes the y values; objects 3, 14, 25 and 36 are whirlwinds, 8, 19 and 30 are
		// waves, and 5 is the boat.
		Random r=new Random(7);
		c_MapObjectList list=new c_MapObjectList().m_MapObjectList_new();
		List<c_MapObject> added=new ArrayList<>();
		// Keyed by identity, so each object is named by its own instance.
		Map<c_MapObject,String> name=new IdentityHashMap<>();
		for(int i=0;i<37;i++) {
			c_MapObject o;
			if(i==5) o=new c_Boat();
			else if(i%11==3) o=new c_Whirlwind().m_Whirlwind_new2();
			else if(i%11==8) o=new c_Waves().m_Waves_new2();
			else o=plain(0);
			o.m_y=62+80*r.nextInt(8);
			list.addLast(o);
			added.add(o);
			name.put(o,o.getClass().getSimpleName()+i+"@"+(int)o.m_y);
		}
		List<c_MapObject> expected=new ArrayList<>(added);
		// Whirlwinds and waves get rank 0 with one shared key, so List.sort, being stable, keeps
		// them in the order they were added; other objects sort by y, and the boat is ranked last.
		expected.sort(Comparator.comparingInt((c_MapObject o)->o instanceof c_Whirlwind || o instanceof c_Waves ? 0 : o instanceof c_Boat ? 2 : 1)
			.thenComparingInt(o->o instanceof c_Whirlwind || o instanceof c_Waves ? 0 : (int)o.m_y));
		list.sort(1);
		List<String> want=new ArrayList<>(),got=new ArrayList<>(),back=new ArrayList<>();
		for(c_MapObject o:expected) want.add(name.get(o));
		for(c_MapObject o:walk(list)) got.add(name.get(o));
		assertEquals(want,got);
		// the back links are rewired too: walking back gives the reverse order
		for(c_Node4 n=list.head.m__pred;n!=list.head && back.size()<100;n=n.m__pred) back.add(0,name.get(n.m__data));
		assertEquals(want,back);
	}

	// --- maps

	@Test
	public void stringMapGetsEachKeyReplacesOnSetAndGivesNullForMissing() {
		c_StringMap m=new c_StringMap().m_StringMap_new();
		List<String> keys=new ArrayList<>();
		for(int i=0;i<200;i++) keys.add("IMG"+i+".PNG");
		// Seed 3 fixes the shuffle, so the insert order is the same on every run.
		java.util.Collections.shuffle(keys,new Random(3));
		for(String k:keys) {
			c_PackedData d=new c_PackedData();
			d.m_file=k;
			assertTrue(m.p_Set2(k,d));
		}
		c_PackedData again=new c_PackedData();
		// p_Set2 returns true for a new key and false when it replaces one, and the new value must
		// then be the one stored.
		assertFalse(m.p_Set2("IMG7.PNG",again));
		assertSame(again,m.p_Get("IMG7.PNG"));
		for(String k:keys) if(!k.equals("IMG7.PNG")) assertEquals(k,m.p_Get(k).m_file);
		// Lookups match case exactly, and a key never inserted gives null.
		assertNull(m.p_Get("img8.png"));
		assertNull(m.p_Get("IMG200.PNG"));
	}

	@Test
	public void intMapContainsOnlyInsertedKeys() {
		c_IntMap m=new c_IntMap().m_IntMap_new();
		// Keys of the form (height<<16)|width sit next to the small keys 5 and 0.
		int[] keys={(800<<16)|480,(480<<16)|800,(720<<16)|1600,(1080<<16)|1920,5,0};
		for(int k:keys) assertTrue(m.p_Insert(k,new c_DisplayMode()));
		// A duplicate insert returns false.
		assertFalse(m.p_Insert(5,new c_DisplayMode()));
		for(int k:keys) assertTrue(m.p_Contains(k));
		// This key differs from an inserted one only in its low bits.
		assertFalse(m.p_Contains((480<<16)|801));
		assertFalse(m.p_Contains(4));
	}

	@Test
	public void attributeMapWalksInKeyOrderAndStaysBalanced() {
		c_StringMap3 m=new c_StringMap3().m_StringMap_new();
		List<String> keys=new ArrayList<>();
		// Zero-padded names make the string order the same as the insert order.
		for(int i=0;i<512;i++) keys.add(String.format("k%04d",i));
		for(String k:keys) m.p_Set2(k,new c_XMLAttribute().m_XMLAttribute_new(k,"v"+k));
		List<String> walked=new ArrayList<>();
		c_ValueEnumerator e=new c_MapValues().m_MapValues_new(m).p_ObjectEnumerator();
		while(e.p_HasNext()) walked.add(e.p_NextObject().m_idNormalCase);
		assertEquals(keys,walked);
		assertEquals("vk0300",m.p_Get("k0300").m_value);
		// keys added in order must not grow the tree into a list: a red-black tree stays within
		// 2*log2(n+1) levels
		assertTrue(height(m.m_root)<=18);
	}
	static int height(c_Node11 n) {
		// Counts nodes on the longest path down; an empty tree has height 0.
		return n==null ? 0 : 1+Math.max(height(n.m_left),height(n.m_right));
	}

	// --- strings and numbers

	@Test
	public void splitTakesTheSeparatorLiterallyAndKeepsEmptyParts() {
		// Leading, trailing and doubled separators each give an empty part.
		assertArrayEquals(new String[]{"","a","","b",""},bb_std_lang.split(",a,,b,",","));
		// The separator ".|" is matched as literal text, not as a pattern, so the lone "|" in
		// "x|y" stays.
		assertArrayEquals(new String[]{"1","2.5","x|y"},bb_std_lang.split("1.|2.5.|x|y",".|"));
		// An empty string splits into one empty part.
		assertArrayEquals(new String[]{""},bb_std_lang.split("",","));
	}

	@Test
	public void resizeKeepsThePrefixAndFillsNewSlots() {
		// New String slots are filled with "", object slots with null, and shrinking keeps the
		// prefix.
		assertArrayEquals(new String[]{"a","b","",""},bb_std_lang.resize(new String[]{"a","b"},4));
		assertArrayEquals(new String[]{"a"},bb_std_lang.resize(new String[]{"a","b"},1));
		c_DataBuffer d=new c_DataBuffer();
		c_DataBuffer[] grown=(c_DataBuffer[])bb_std_lang.resize(new c_DataBuffer[]{d},3,c_DataBuffer.class);
		assertArrayEquals(new c_DataBuffer[]{d,null,null},grown);
		// The slice runs from index 4 up to, not including, index 7.
		assertEquals("ain",bb_std_lang.slice("terrain",4,7));
	}

	@Test
	public void randCoversBothEndsAndNothingElse() {
		// A fixed seed makes the 300 draws repeat, and all three values from 1 to 3 must appear.
		bb_random.g_Seed=1234;
		boolean[] hit=new boolean[3];
		for(int i=0;i<300;i++) {
			int v=bb_igfunctions.g_Rand(1,3);
			assertTrue(v>=1 && v<=3);
			hit[v-1]=true;
		}
		assertArrayEquals(new boolean[]{true,true,true},hit);
	}

	@Test
	public void midCountsFromOneAndCutsToTheString() {
		assertEquals("ell",bb_igfunctions.g_Mid("Hello",2,3));
		assertEquals("H",bb_igfunctions.g_Mid("Hello",1,1));
		// The start counts from 1, a length past the end is cut, and a start past the end gives
		// "".
		assertEquals("lo",bb_igfunctions.g_Mid("Hello",4,10));
		assertEquals("",bb_igfunctions.g_Mid("Hello",7,2));
		assertEquals("Hel",bb_igfunctions.g_Left("Hello",3));
		assertEquals("Hello",bb_igfunctions.g_Left("Hello",9));
	}

	@Test
	public void numbersParseWithSpacesAndGiveZeroForNoNumber() {
		// Surrounding spaces and a carriage return are ignored, while text that is no number gives
		// 0.
		assertEquals(17,LangUtil.parseInt(" 17\r"));
		assertEquals(-3,LangUtil.parseInt("-3"));
		assertEquals(0,LangUtil.parseInt(""));
		assertEquals(0,LangUtil.parseInt("x"));
		assertEquals(0.5f,LangUtil.parseFloat(" 0.5 "),0f);
		assertEquals(0f,LangUtil.parseFloat("loud"),0f);
	}

	// --- XML reader

	static final String MAP="<?xml version=\"1.0\" encoding=\"UTF-8\"?>\n<!-- a <map> in a comment -->\n"
		+"<map>\n <layer name='a'><data>1,2,\n3</data></layer>\n <group><layer NAME=\"b\" Opacity = \"0.5\"/></group>\n"
		+" <layer name=\"c\"><properties><property name=\"weather\" value=\"RAIN\"/></properties></layer>\n</map>\n";

	@Test
	public void descendantsComeInDocumentOrderAndChildIsTheFirstDirectOne() {
		// The sample holds a <map> inside a comment, single and double quotes, a layer inside a
		// group, mixed-case attribute names and spaces around "=".
		c_XMLDoc doc=bb_xml.g_ParseXML(MAP,null,1);
		List<String> names=new ArrayList<>();
		c_Enumerator4 e=doc.p_getDescendants2("layer",null,false).p_ObjectEnumerator();
		while(e.p_HasNext()) names.add(e.p_NextObject().p_getAttribute("name"));
		assertEquals(Arrays.asList("a","b","c"),names);
		c_XMLNode map=doc.p_getChild2("map",false);
		c_XMLNode a=map.p_getChild2("layer",false);
		assertEquals("a",a.p_getAttribute("name"));
		assertEquals("1,2,\n3",a.p_getChild2("data",false).p_value());
		// getChild2 looks only at direct children, so the data inside layer a and the property
		// deeper down are not found from map.
		assertNull(map.p_getChild2("data",false));
		assertNull(map.p_getChild2("property",false));
		assertEquals("RAIN",doc.p_getDescendants2("property",null,false).p_Last2().p_getAttribute("value"));
	}

	@Test
	public void attributesMatchWithoutCaseAndMissingOnesAreEmpty() {
		// The first m__succ gives layer a and the second gives layer b.
		c_XMLNode b=bb_xml.g_ParseXML(MAP,null,1).p_getDescendants2("layer",null,false).m__head.m__succ.m__succ.m__data;
		assertEquals("b",b.p_getAttribute("name"));
		assertEquals("b",b.p_getAttribute("Name"));
		assertEquals("0.5",b.p_getAttribute("OPACITY"));
		// An attribute that is not present gives the empty string, not null.
		assertEquals("",b.p_getAttribute("visible"));
	}

	@Test
	public void malformedInputGivesNull() {
		String[] bad={"","<map>","<map></layer>","<map><layer></map></layer>","<a/><b/>","text<a/>","<a/>text",
			"<a b=c/>","<a b/>","<a b=\"c/>","<a><!-- open</a>","<?xml <a/>","< a/>"};
		for(String s:bad) assertNull(s,bb_xml.g_ParseXML(s,null,1));
		// Whitespace around a single root element is accepted.
		assertNotNull(bb_xml.g_ParseXML(" <a x='1' y=\"2\"/> ",null,1));
	}

	// --- byte buffers

	@Test
	public void utf8StringsRoundTripThroughOneTwoAndThreeByteForms() {
		c_DataBuffer d=new c_DataBuffer().m_DataBuffer_new(16,false);
		// "a" takes 1 byte, "é" 2 and "語" 3, so the string fills 6 bytes.
		assertEquals(6,d.p_PokeString(0,"aé語","utf8"));
		int[] bytes=d.p_PeekBytes2(0,6);
		// The peeked bytes are signed, so they are masked to 0..255 before comparing.
		for(int i=0;i<6;i++) bytes[i]&=255;
		assertArrayEquals(new int[]{0x61,0xC3,0xA9,0xE8,0xAA,0x9E},bytes);
		assertEquals("aé語",d.p_PeekString(0,6,"utf8"));
		d.PokeByte(6,0xE9);
		// In ascii mode the single byte 0xE9 comes back as the character with that code.
		assertEquals("é",d.p_PeekString(6,1,"ascii"));
	}

	@Test
	public void copyBytesKeepsOverlappingRangesAndClipsAtTheEnd() {
		c_DataBuffer d=new c_DataBuffer().m_DataBuffer_new(10,false);
		for(int i=0;i<10;i++) d.PokeByte(i,i);
		// Copying 8 bytes from 0 to 2 inside one buffer must use the old values, giving
		// 0,1,0,1,...,7, as a memmove does.
		d.p_CopyBytes(0,d,2,8);
		assertArrayEquals(new int[]{0,1,0,1,2,3,4,5,6,7},d.p_PeekBytes2(0,10));
		// The reverse overlap, 8 bytes from 2 to 0, leaves the last two bytes at 6,7.
		d.p_CopyBytes(2,d,0,8);
		assertArrayEquals(new int[]{0,1,2,3,4,5,6,7,6,7},d.p_PeekBytes2(0,10));
		c_DataBuffer small=new c_DataBuffer().m_DataBuffer_new(4,false);
		// Only 3 bytes fit, d[7..9] into small[1..3], so 9 is cut to 3; peeking 9 bytes from a
		// 4-byte buffer likewise returns only 4.
		d.p_CopyBytes(7,small,1,9);
		assertArrayEquals(new int[]{0,7,6,7},small.p_PeekBytes2(0,9));
	}
}
