/*
 * Defines fixed int arrays of attribute resource ids. Each array is a separate object, created
 * once when the class is initialised, and the class has no methods or other state. Every non-empty
 * array lists its ids in strictly ascending order with no repeats. An attribute's position in its
 * array is the index by which it is read, so inserting, removing or reordering an entry moves
 * every later index. Many ids recur across arrays, often at different indexes; some arrays are
 * identical, others differ by an id or two, and six arrays are empty.
 */
package app.resources;

/**
 * Arrays of attribute resource ids, each one set of attributes read together from a style.
 */
public final class StyleableIds {

    /**
     * Holds 29 ids at indexes 0 to 28. Indexes 3 to 8 are the run 2130903292 to 2130903297.
     * attrSetM2 holds the same run starting at index 5, so 2130903292 is read at 3 here and at 5
     * there. Index 9 holds 2130903336, the id that attrSetB0 skips between 2130903335 and
     * 2130903337.
     */
    public static final int[] attrSetA = new int[] {
            2130903108,
            2130903115,
            2130903116,
            2130903292,
            2130903293,
            2130903294,
            2130903295,
            2130903296,
            2130903297,
            2130903336,
            2130903357,
            2130903358,
            2130903389,
            2130903508,
            2130903515,
            2130903522,
            2130903523,
            2130903527,
            2130903538,
            2130903564,
            2130903795,
            2130903924,
            2130903980,
            2130903987,
            2130903988,
            2130904186,
            2130904190,
            2130904315,
            2130904328
    };
    /**
     * Length 1, so 0 is its only valid index. Its id, 16842931, is also index 0 of attrSetA0,
     * attrSetCapJ0 and attrSetU1, ahead of those arrays' other ids.
     */
    public static final int[] attrSetB = new int[] {
            16842931
    };
    /**
     * Single id 16843071. It is also index 0 of attrSetCapG and index 11 of attrSetCapV, so a
     * shared id does not share an index.
     */
    public static final int[] attrSetC = new int[] {
            16843071
    };
    /**
     * Length 0: any element read from it throws ArrayIndexOutOfBoundsException, and a loop over it
     * runs no times.
     */
    public static final int[] attrSetD = new int[] {
    };
    /**
     * Six ids, five of them also in attrSetA: 2130903108, 2130903115, 2130903508, 2130904190 and
     * 2130904328. Only 2130903232, at index 2, is not there. Indexes differ between the two
     * arrays; 2130904190 is read at 4 here but at 26 in attrSetA.
     */
    public static final int[] attrSetE = new int[] {
            2130903108,
            2130903115,
            2130903232,
            2130903508,
            2130904190,
            2130904328
    };
    public static final int[] attrSetF = new int[] {
            2130903411,
            2130903546
    };
    /**
     * Four ids from 2130903077 to 2130903085 with 2130903083 left out, so index 2 holds
     * 2130903084, not 2130903083. The skipped id is the only entry of attrSetI, and the next id
     * up, 2130903086, is the only entry of attrSetCapE.
     */
    public static final int[] attrSetG = new int[] {
            2130903077,
            2130903082,
            2130903084,
            2130903085
    };
    /**
     * Eight ids. Its first, 16842994, is also at index 1 of attrSetF2 and of attrSetV2. Indexes 1
     * and 2 hold the adjacent pair 2130903169 and 2130903170, and 3 and 4 the pair 2130903784 and
     * 2130903785.
     */
    public static final int[] attrSetH = new int[] {
            16842994,
            2130903169,
            2130903170,
            2130903784,
            2130903785,
            2130903912,
            2130904054,
            2130904063
    };
    public static final int[] attrSetI = new int[] {
            2130903083
    };
    /**
     * Holds the same six ids in the same order as attrSetCapX1, so each index reads the same id in
     * both. They are still two separate array objects, so a change to an element of one leaves the
     * other as it is.
     */
    public static final int[] attrSetJ = new int[] {
            16843036,
            16843156,
            16843157,
            16843158,
            16843532,
            16843533
    };
    /**
     * Two ids. 16843161 is index 1 here, index 0 of attrSetL and the only entry of attrSetCapY1.
     * 16842960 at index 0 recurs widely, for example at index 1 of attrSetN0 and index 0 of
     * attrSetCapW1.
     */
    public static final int[] attrSetK = new int[] {
            16842960,
            16843161
    };
    /**
     * Four ids: 16843161, then the consecutive run 16843849 to 16843851 at indexes 1 to 3.
     */
    public static final int[] attrSetL = new int[] {
            16843161,
            16843849,
            16843850,
            16843851
    };
    /**
     * Eight ids. 2130903772 and 2130903773 at indexes 5 and 6 follow directly on attrSetCapS1's
     * 2130903770 and 2130903771, and 2130903389 sits at index 3.
     */
    public static final int[] attrSetM = new int[] {
            16842964,
            16843919,
            16844096,
            2130903389,
            2130903412,
            2130903772,
            2130903773,
            2130904160
    };
    /**
     * Four ids from 2130904154 to 2130904158 with 2130904156 missing, so index 2 holds 2130904157.
     * The missing id sits at index 9 of attrSetCapV0.
     */
    public static final int[] attrSetN = new int[] {
            2130904154,
            2130904155,
            2130904157,
            2130904158
    };
    /**
     * Three consecutive ids, 2130903767 at index 0 to 2130903769 at 2, so index i holds 2130903767
     * plus i.
     */
    public static final int[] attrSetO = new int[] {
            2130903767,
            2130903768,
            2130903769
    };
    /**
     * Another empty array: like attrSetD, it has no index to read.
     */
    public static final int[] attrSetP = new int[] {
    };
    /**
     * Four ids: 16843033, then 2130904080, then the pair 2130904313 and 2130904314 at indexes 2
     * and 3. attrSetCapQ1 holds 2130904312, the id just before that pair.
     */
    public static final int[] attrSetQ = new int[] {
            16843033,
            2130904080,
            2130904313,
            2130904314
    };
    /**
     * Same shape as attrSetQ, one small id then three large ones, but here the large ones are
     * consecutive: 2130904309 to 2130904311 at indexes 1 to 3. 16843074 at index 0 is also at
     * index 2 of attrSetD2.
     */
    public static final int[] attrSetR = new int[] {
            16843074,
            2130904309,
            2130904310,
            2130904311
    };
    /**
     * Seven ids: 16842804, then 16843117 to 16843120 at indexes 1 to 4, then 16843666 and 16843667
     * at 5 and 6. 16842804 also opens attrSetT, attrSetCapI, attrSetL2, attrSetN2 and attrSetC1,
     * each time at index 0.
     */
    public static final int[] attrSetS = new int[] {
            16842804,
            16843117,
            16843118,
            16843119,
            16843120,
            16843666,
            16843667
    };
    /**
     * Holds 22 ids. Indexes 1 to 5 are 2130903102 to 2130903106, 6 to 9 are 2130903370 to
     * 2130903373, and 10 to 13 are 2130903375 to 2130903378; the skipped 2130903374 is at index 4
     * of attrSetC0. The ids 2130903488, 2130903497, 2130904239 and 2130904290 sit at 16, 17, 20
     * and 21 here. In attrSetI2 they sit at 12 to 15, because that array lacks the 2130903703 and
     * 2130903776 that come between them here.
     */
    public static final int[] attrSetT = new int[] {
            16842804,
            2130903102,
            2130903103,
            2130903104,
            2130903105,
            2130903106,
            2130903370,
            2130903371,
            2130903372,
            2130903373,
            2130903375,
            2130903376,
            2130903377,
            2130903378,
            2130903393,
            2130903457,
            2130903488,
            2130903497,
            2130903703,
            2130903776,
            2130904239,
            2130904290
    };
    /**
     * Largest array here, with 127 ids at indexes 0 to 126. After 16842839 and 16842926, index i
     * for 2 to 14 holds 2130903038 plus i, so index 14 is 2130903052. The run then skips
     * 2130903053, which is in attrSetH1, and index 15 holds 2130903054. Later ids 2130903073 to
     * 2130903075 and 2130903077 are also absent; they are found in attrSetH1, attrSetCapU1 and
     * attrSetG. The last ten indexes, 117 to 126, hold 2130904402 to 2130904411.
     */
    public static final int[] attrSetU = new int[] {
            16842839,
            16842926,
            2130903040,
            2130903041,
            2130903042,
            2130903043,
            2130903044,
            2130903045,
            2130903046,
            2130903047,
            2130903048,
            2130903049,
            2130903050,
            2130903051,
            2130903052,
            2130903054,
            2130903055,
            2130903056,
            2130903057,
            2130903058,
            2130903059,
            2130903060,
            2130903061,
            2130903062,
            2130903063,
            2130903064,
            2130903065,
            2130903066,
            2130903067,
            2130903068,
            2130903069,
            2130903070,
            2130903071,
            2130903072,
            2130903076,
            2130903078,
            2130903079,
            2130903080,
            2130903081,
            2130903101,
            2130903142,
            2130903162,
            2130903163,
            2130903164,
            2130903165,
            2130903166,
            2130903171,
            2130903172,
            2130903188,
            2130903197,
            2130903245,
            2130903246,
            2130903247,
            2130903249,
            2130903250,
            2130903251,
            2130903252,
            2130903269,
            2130903271,
            2130903281,
            2130903307,
            2130903354,
            2130903355,
            2130903356,
            2130903360,
            2130903365,
            2130903382,
            2130903383,
            2130903386,
            2130903387,
            2130903388,
            2130903522,
            2130903536,
            2130903780,
            2130903781,
            2130903782,
            2130903783,
            2130903786,
            2130903787,
            2130903788,
            2130903789,
            2130903790,
            2130903791,
            2130903792,
            2130903793,
            2130903794,
            2130903953,
            2130903954,
            2130903955,
            2130903979,
            2130903981,
            2130903994,
            2130903997,
            2130903998,
            2130903999,
            2130904024,
            2130904025,
            2130904028,
            2130904029,
            2130904076,
            2130904077,
            2130904197,
            2130904262,
            2130904264,
            2130904265,
            2130904266,
            2130904268,
            2130904269,
            2130904270,
            2130904271,
            2130904277,
            2130904278,
            2130904331,
            2130904332,
            2130904334,
            2130904335,
            2130904372,
            2130904402,
            2130904403,
            2130904404,
            2130904405,
            2130904406,
            2130904407,
            2130904408,
            2130904409,
            2130904410,
            2130904411
    };
    public static final int[] attrSetV = new int[] {
            2130903109,
            2130903119,
            2130903120,
            2130903122,
            2130903123,
            2130903124,
            2130903524,
            2130903525,
            2130903859,
            2130903932,
            2130904370,
            2130904371
    };
    /**
     * Three ids. 2130904083 at index 1 is also at index 1 of attrSetCapM and attrSetCapN.
     * 2130904130 at index 2 is absent from attrSetCapR1, which jumps from 2130904128 to
     * 2130904131.
     */
    public static final int[] attrSetW = new int[] {
            2130904082,
            2130904083,
            2130904130
    };
    /**
     * Two ids; 16842927 at index 0 also opens attrSetCapI0 and attrSetM2.
     */
    public static final int[] attrSetX = new int[] {
            16842927,
            2130904341
    };
    public static final int[] attrSetY = new int[] {
            2130903125,
            2130903343,
            2130903797,
            2130903951,
            2130903952,
            2130904065,
            2130904180,
            2130904329,
            2130904345
    };
    /**
     * Nine ids. 2130904348 at index 6 is also in attrSetCapQ1, but the ids after it interleave
     * with that array's. This array has 2130904351 and 2130904353, while attrSetCapQ1 has
     * 2130904349, 2130904350 and 2130904352.
     */
    public static final int[] attrSetZ = new int[] {
            16843065,
            2130903513,
            2130903539,
            2130903876,
            2130904047,
            2130904049,
            2130904348,
            2130904351,
            2130904353
    };
    /**
     * Three ids. 2130904081 and 2130904131 also appear in attrSetCapM, attrSetCapN and
     * attrSetCapR1. 2130904100 at index 1 is in none of those, and attrSetCapN holds the next id,
     * 2130904101.
     */
    public static final int[] attrSetCapA = new int[] {
            2130904081,
            2130904100,
            2130904131
    };
    /**
     * Twelve ids. Indexes 2 to 6 run from 2130903429 to 2130903433. The last three, 2130903944,
     * 2130903946 and 2130903947 at 9 to 11, are also at 13 to 15 of attrSetCapD and 0 to 2 of
     * attrSetW0, and both of those arrays add 2130903950 after them.
     */
    public static final int[] attrSetCapB = new int[] {
            2130903117,
            2130903389,
            2130903429,
            2130903430,
            2130903431,
            2130903432,
            2130903433,
            2130903516,
            2130903923,
            2130903944,
            2130903946,
            2130903947
    };
    public static final int[] attrSetCapC = new int[] {
            16843072,
            2130903558
    };
    /**
     * Holds 19 ids at indexes 0 to 18. Indexes 4 to 11 cover 2130903132 to 2130903140 without
     * 2130903137, so index 8 is 2130903136 and index 9 is 2130903138; the missing id is the only
     * entry of attrSetCapK1. Indexes 13 to 16 equal attrSetW0 element for element. The pair
     * 2130904037, 2130904040 ends the array at 17 and 18.
     */
    public static final int[] attrSetCapD = new int[] {
            16843039,
            16843040,
            16843840,
            2130903117,
            2130903132,
            2130903133,
            2130903134,
            2130903135,
            2130903136,
            2130903138,
            2130903139,
            2130903140,
            2130903503,
            2130903944,
            2130903946,
            2130903947,
            2130903950,
            2130904037,
            2130904040
    };
    public static final int[] attrSetCapE = new int[] {
            2130903086
    };
    public static final int[] attrSetCapF = new int[] {
            2130903993,
            2130904046
    };
    /**
     * Holds 13 ids. Indexes 2 to 7 cover 2130903175 to 2130903181 without 2130903178, which is at
     * index 1 of attrSetCapV0. Indexes 8 to 12 hold 2130903298, 2130903299, 2130903301, 2130903302
     * and 2130903304, while attrSetCapN1 has the full run 2130903298 to 2130903304 at 0 to 6.
     * 2130903301 is therefore read at 10 here and at 3 there.
     */
    public static final int[] attrSetCapG = new int[] {
            16843071,
            16843072,
            2130903175,
            2130903176,
            2130903177,
            2130903179,
            2130903180,
            2130903181,
            2130903298,
            2130903299,
            2130903301,
            2130903302,
            2130903304
    };
    /**
     * Four ids: 16843016, then 2130903185 to 2130903187 at indexes 1 to 3.
     */
    public static final int[] attrSetCapH = new int[] {
            16843016,
            2130903185,
            2130903186,
            2130903187
    };
    /**
     * Holds 42 ids at indexes 0 to 41, the first seven of them small ids from 16842804 to
     * 16843237. Indexes 11 to 13 are 2130903198 to 2130903200, and 14 to 20 are 2130903202 to
     * 2130903208, with 2130903201 absent. Indexes 25 to 31 are 2130903225 to 2130903231. The pair
     * 2130904037, 2130904040 sits at 37 and 38, and attrSetCapJ picks up after 2130903208 with
     * 2130903209 to 2130903211.
     */
    public static final int[] attrSetCapI = new int[] {
            16842804,
            16842901,
            16842904,
            16842923,
            16843039,
            16843087,
            16843237,
            2130903191,
            2130903192,
            2130903195,
            2130903196,
            2130903198,
            2130903199,
            2130903200,
            2130903202,
            2130903203,
            2130903204,
            2130903205,
            2130903206,
            2130903207,
            2130903208,
            2130903213,
            2130903214,
            2130903215,
            2130903217,
            2130903225,
            2130903226,
            2130903227,
            2130903228,
            2130903229,
            2130903230,
            2130903231,
            2130903403,
            2130903514,
            2130903528,
            2130903532,
            2130904008,
            2130904037,
            2130904040,
            2130904051,
            2130904281,
            2130904293
    };
    /**
     * Seven ids. 2130904033 and 2130904066 at indexes 4 and 6 are also at indexes 1 and 2 of
     * attrSetCapS0, where 2130904064 does not come between them. 2130903190 at index 0 is one
     * above attrSetCapS0's 2130903189.
     */
    public static final int[] attrSetCapJ = new int[] {
            2130903190,
            2130903209,
            2130903210,
            2130903211,
            2130904033,
            2130904064,
            2130904066
    };
    /**
     * Six ids; indexes 3 and 4 hold the adjacent pair 2130903989 and 2130903990, and 2130904007
     * ends the array at index 5.
     */
    public static final int[] CIRCLE_BUTTON_VIEW = new int[] {
            2130903183,
            2130903863,
            2130903878,
            2130903989,
            2130903990,
            2130904007
    };
    /**
     * Three ids: 2130903540, 2130903542 and 2130903545. The ids between them are spread over other
     * arrays: 2130903541 is in attrSetCapK0, 2130903543 and 2130903544 open attrSetV0, and
     * attrSetF holds 2130903546.
     */
    public static final int[] attrSetCapL = new int[] {
            2130903540,
            2130903542,
            2130903545
    };
    /**
     * Holds 18 ids, closely matching attrSetCapN. 2130904137 at index 13 appears here but not
     * there. attrSetCapN inserts 2130904101 after 2130904092, so 2130904114 is read at index 8
     * here but at 9 in attrSetCapN.
     */
    public static final int[] attrSetCapM = new int[] {
            2130904081,
            2130904083,
            2130904087,
            2130904088,
            2130904089,
            2130904090,
            2130904091,
            2130904092,
            2130904114,
            2130904131,
            2130904134,
            2130904135,
            2130904136,
            2130904137,
            2130904138,
            2130904139,
            2130904140,
            2130904143
    };
    /**
     * Holds 22 ids at indexes 0 to 21, with 2130904087 to 2130904092 at indexes 2 to 7 as in
     * attrSetCapM. Beyond the ids it shares with that array, it adds 2130904101, 2130904141,
     * 2130904142, 2130904144 and 2130904145, the last at index 21.
     */
    public static final int[] attrSetCapN = new int[] {
            2130904081,
            2130904083,
            2130904087,
            2130904088,
            2130904089,
            2130904090,
            2130904091,
            2130904092,
            2130904101,
            2130904114,
            2130904131,
            2130904134,
            2130904135,
            2130904136,
            2130904138,
            2130904139,
            2130904140,
            2130904141,
            2130904142,
            2130904143,
            2130904144,
            2130904145
    };
    /**
     * Two ids, 2130903221 and 2130903224. The two ids between them sit elsewhere: 2130903222 opens
     * attrSetCapP and 2130903223 opens attrSetD1.
     */
    public static final int[] attrSetCapO = new int[] {
            2130903221,
            2130903224
    };
    /**
     * Three ids; 2130903847 at index 1 is also the only entry of attrSetCapD1.
     */
    public static final int[] attrSetCapP = new int[] {
            2130903222,
            2130903847,
            2130904034
    };
    /**
     * Six ids from 2130904171 to 2130904177 with 2130904174 left out. Indexes 0 to 2 hold
     * 2130904171 plus i, and indexes 3 to 5 hold 2130904172 plus i. The missing id ends attrSetZ1.
     */
    public static final int[] attrSetCapQ = new int[] {
            2130904171,
            2130904172,
            2130904173,
            2130904175,
            2130904176,
            2130904177
    };
    /**
     * Holds 23 ids at indexes 0 to 22. Indexes 4 to 11 run from 2130903414 to 2130903421.
     * 2130904315 at index 18 also appears in attrSetA, in attrSetM2 and at index 3 of
     * functionButtonAttrs.
     */
    public static final int[] attrSetCapR = new int[] {
            2130903236,
            2130903237,
            2130903238,
            2130903305,
            2130903414,
            2130903415,
            2130903416,
            2130903417,
            2130903418,
            2130903419,
            2130903420,
            2130903421,
            2130903428,
            2130903499,
            2130903862,
            2130904018,
            2130904020,
            2130904161,
            2130904315,
            2130904317,
            2130904318,
            2130904325,
            2130904330
    };
    public static final int[] attrSetCapS = new int[] {
            2130903711,
            2130903712
    };
    /**
     * Five ids: three small ones, then 2130903087 and 2130903691. The eight ids after 2130903691,
     * 2130903692 to 2130903699, make up lightingAnimationViewAttrs.
     */
    public static final int[] attrSetCapT = new int[] {
            16843173,
            16843551,
            16844359,
            2130903087,
            2130903691
    };
    /**
     * Four ids. 2130903173 at index 2 also opens attrSetCapW0 and attrSetCapZ0, and here
     * 2130903174 follows it at index 3.
     */
    public static final int[] attrSetCapU = new int[] {
            16843015,
            2130903167,
            2130903173,
            2130903174
    };
    /**
     * Holds 109 ids at indexes 0 to 108, nearly the same as attrSetCapY. attrSetCapY adds 16843189
     * and 16843190 after 16843072 and 2130903349 after 2130903288, and it drops this array's last
     * id, 2130904374. So 16843551 is at index 13 here and at 15 there. Both arrays run from
     * 2130903468 to 2130903486 without 2130903481, and from 2130903713 to 2130903763 without
     * 2130903755.
     */
    public static final int[] attrSetCapV = new int[] {
            16842948,
            16842960,
            16842972,
            16842996,
            16842997,
            16842999,
            16843000,
            16843001,
            16843002,
            16843039,
            16843040,
            16843071,
            16843072,
            16843551,
            16843552,
            16843553,
            16843554,
            16843555,
            16843556,
            16843557,
            16843558,
            16843559,
            16843560,
            16843701,
            16843702,
            16843770,
            16843840,
            2130903091,
            2130903127,
            2130903128,
            2130903129,
            2130903184,
            2130903288,
            2130903369,
            2130903468,
            2130903469,
            2130903470,
            2130903471,
            2130903472,
            2130903473,
            2130903474,
            2130903475,
            2130903476,
            2130903477,
            2130903478,
            2130903479,
            2130903480,
            2130903482,
            2130903483,
            2130903484,
            2130903485,
            2130903486,
            2130903713,
            2130903714,
            2130903715,
            2130903716,
            2130903717,
            2130903718,
            2130903719,
            2130903720,
            2130903721,
            2130903722,
            2130903723,
            2130903724,
            2130903725,
            2130903726,
            2130903727,
            2130903728,
            2130903729,
            2130903730,
            2130903731,
            2130903732,
            2130903733,
            2130903734,
            2130903735,
            2130903736,
            2130903737,
            2130903738,
            2130903739,
            2130903740,
            2130903741,
            2130903742,
            2130903743,
            2130903744,
            2130903745,
            2130903746,
            2130903747,
            2130903748,
            2130903749,
            2130903750,
            2130903751,
            2130903752,
            2130903753,
            2130903754,
            2130903756,
            2130903757,
            2130903758,
            2130903759,
            2130903760,
            2130903761,
            2130903762,
            2130903763,
            2130903904,
            2130903905,
            2130903961,
            2130903970,
            2130904357,
            2130904359,
            2130904374
    };
    /**
     * Holds 90 ids at indexes 0 to 89. It shares with attrSetCapV and attrSetCapY the runs
     * 2130903468 to 2130903486, less 2130903481, and 2130903713 to 2130903763, less 2130903755.
     * Its small ids differ, with 16842965 to 16842969 at indexes 1 to 5. 2130903766 ends it at
     * index 89, after it skips 2130903764 and 2130903765.
     */
    public static final int[] attrSetCapW = new int[] {
            16842948,
            16842965,
            16842966,
            16842967,
            16842968,
            16842969,
            16842972,
            16843039,
            16843040,
            16843071,
            16843072,
            16843699,
            16843700,
            16843840,
            2130903127,
            2130903128,
            2130903129,
            2130903184,
            2130903285,
            2130903288,
            2130903468,
            2130903469,
            2130903470,
            2130903471,
            2130903472,
            2130903473,
            2130903474,
            2130903475,
            2130903476,
            2130903477,
            2130903478,
            2130903479,
            2130903480,
            2130903482,
            2130903483,
            2130903484,
            2130903485,
            2130903486,
            2130903705,
            2130903713,
            2130903714,
            2130903715,
            2130903716,
            2130903717,
            2130903718,
            2130903719,
            2130903720,
            2130903721,
            2130903722,
            2130903723,
            2130903724,
            2130903725,
            2130903726,
            2130903727,
            2130903728,
            2130903729,
            2130903730,
            2130903731,
            2130903732,
            2130903733,
            2130903734,
            2130903735,
            2130903736,
            2130903737,
            2130903738,
            2130903739,
            2130903740,
            2130903741,
            2130903742,
            2130903743,
            2130903744,
            2130903745,
            2130903746,
            2130903747,
            2130903748,
            2130903749,
            2130903750,
            2130903751,
            2130903752,
            2130903753,
            2130903754,
            2130903756,
            2130903757,
            2130903758,
            2130903759,
            2130903760,
            2130903761,
            2130903762,
            2130903763,
            2130903766
    };
    public static final int[] attrSetCapX = new int[] {
            2130903290,
            2130903974
    };
    /**
     * Holds 111 ids at indexes 0 to 110. Its three extra ids against attrSetCapV, 16843189,
     * 16843190 and 2130903349, shift everything after them: 2130903369 is at index 33 in
     * attrSetCapV but at 36 here. Its last id, 2130904359, is at index 110.
     */
    public static final int[] attrSetCapY = new int[] {
            16842948,
            16842960,
            16842972,
            16842996,
            16842997,
            16842999,
            16843000,
            16843001,
            16843002,
            16843039,
            16843040,
            16843071,
            16843072,
            16843189,
            16843190,
            16843551,
            16843552,
            16843553,
            16843554,
            16843555,
            16843556,
            16843557,
            16843558,
            16843559,
            16843560,
            16843701,
            16843702,
            16843770,
            16843840,
            2130903091,
            2130903127,
            2130903128,
            2130903129,
            2130903184,
            2130903288,
            2130903349,
            2130903369,
            2130903468,
            2130903469,
            2130903470,
            2130903471,
            2130903472,
            2130903473,
            2130903474,
            2130903475,
            2130903476,
            2130903477,
            2130903478,
            2130903479,
            2130903480,
            2130903482,
            2130903483,
            2130903484,
            2130903485,
            2130903486,
            2130903713,
            2130903714,
            2130903715,
            2130903716,
            2130903717,
            2130903718,
            2130903719,
            2130903720,
            2130903721,
            2130903722,
            2130903723,
            2130903724,
            2130903725,
            2130903726,
            2130903727,
            2130903728,
            2130903729,
            2130903730,
            2130903731,
            2130903732,
            2130903733,
            2130903734,
            2130903735,
            2130903736,
            2130903737,
            2130903738,
            2130903739,
            2130903740,
            2130903741,
            2130903742,
            2130903743,
            2130903744,
            2130903745,
            2130903746,
            2130903747,
            2130903748,
            2130903749,
            2130903750,
            2130903751,
            2130903752,
            2130903753,
            2130903754,
            2130903756,
            2130903757,
            2130903758,
            2130903759,
            2130903760,
            2130903761,
            2130903762,
            2130903763,
            2130903904,
            2130903905,
            2130903961,
            2130903970,
            2130904357,
            2130904359
    };
    /**
     * Two ids; 2130903587 is one below the first id of attrSetCapO2.
     */
    public static final int[] attrSetCapZ = new int[] {
            2130903587,
            2130904159
    };
    /**
     * Seven ids: 16842931, then 2130903708 to 2130903710 at indexes 1 to 3, then 2130903755,
     * 2130903764 and 2130903765. 2130903755 is the id that attrSetCapV, attrSetCapW and
     * attrSetCapY skip inside their runs. 2130903764 and 2130903765 are the two ids that
     * attrSetCapW skips before its last id.
     */
    public static final int[] attrSetA0 = new int[] {
            16842931,
            2130903708,
            2130903709,
            2130903710,
            2130903755,
            2130903764,
            2130903765
    };
    /**
     * Nine ids: 2130903100, then 2130903330 to 2130903335 and 2130903337 to 2130903338. So index i
     * holds 2130903329 plus i for 1 to 6, and 2130903330 plus i for 7 and 8.
     */
    public static final int[] attrSetB0 = new int[] {
            2130903100,
            2130903330,
            2130903331,
            2130903332,
            2130903333,
            2130903334,
            2130903335,
            2130903337,
            2130903338
    };
    public static final int[] attrSetC0 = new int[] {
            2130903097,
            2130903099,
            2130903126,
            2130903244,
            2130903374,
            2130903502,
            2130904075,
            2130904297
    };
    /**
     * Single id 2130903389. It also appears in attrSetA, attrSetM, attrSetCapB, attrSetF0,
     * attrSetH0, attrSetCapR0, attrSetS1, attrSetU1 and attrSetCapU1, each time at that array's
     * own index, for example 12 in attrSetA and 3 in attrSetM.
     */
    public static final int[] attrSetD0 = new int[] {
            2130903389
    };
    /**
     * Three consecutive ids, 2130903351 to 2130903353. The id just before them, 2130903350, is in
     * functionButtonAttrs and gameMenuViewAttrs.
     */
    public static final int[] attrSetE0 = new int[] {
            2130903351,
            2130903352,
            2130903353
    };
    public static final int[] attrSetF0 = new int[] {
            2130903235,
            2130903389,
            2130903422,
            2130903514,
            2130904051,
            2130904055
    };
    public static final int[] attrSetG0 = new int[] {
            2130903130,
            2130903131
    };
    /**
     * Holds 17 ids. It opens with 16842766, as do attrSetG1, attrSetK2, attrSetCapP1 and
     * attrSetCapQ1. Indexes 12 to 15 hold 2130904008, 2130904037, 2130904040 and 2130904051, the
     * same four ids in the same order as indexes 36 to 39 of attrSetCapI.
     */
    public static final int[] attrSetH0 = new int[] {
            16842766,
            2130903117,
            2130903118,
            2130903141,
            2130903389,
            2130903403,
            2130903434,
            2130903435,
            2130903514,
            2130903526,
            2130903861,
            2130903986,
            2130904008,
            2130904037,
            2130904040,
            2130904051,
            2130904365
    };
    /**
     * Single id 2130903130, the same id as index 0 of attrSetG0, which adds 2130903131 at index 1.
     */
    public static final int[] attrSetI0 = new int[] {
            2130903130
    };
    /**
     * Two ids; 2130903777 at index 1 is also at index 2 of attrSetCapH0.
     */
    public static final int[] attrSetJ0 = new int[] {
            2130903575,
            2130903777
    };
    /**
     * Seven consecutive ids, so index i holds 2130903489 plus i for 0 to 6. The ids around them
     * sit elsewhere: 2130903487 and 2130903496 to 2130903498 are in attrSetL0, and 2130903488 is
     * in attrSetT and attrSetI2.
     */
    public static final int[] attrSetK0 = new int[] {
            2130903489,
            2130903490,
            2130903491,
            2130903492,
            2130903493,
            2130903494,
            2130903495
    };
    /**
     * Ten ids: five small ones at indexes 0 to 4, then 2130903487 at 5, 2130903496 to 2130903498
     * at 6 to 8, and 2130904364 at 9.
     */
    public static final int[] attrSetL0 = new int[] {
            16844082,
            16844083,
            16844095,
            16844143,
            16844144,
            2130903487,
            2130903496,
            2130903497,
            2130903498,
            2130904364
    };
    public static final int[] attrSetM0 = new int[] {
            16843017,
            16843264,
            2130903500
    };
    public static final int[] attrSetN0 = new int[] {
            16842755,
            16842960,
            16842961
    };
    /**
     * Holds attrSetN0's ids without its middle one, 16842960, so 16842961 is read at index 1 here
     * but at index 2 in attrSetN0.
     */
    public static final int[] attrSetO0 = new int[] {
            16842755,
            16842961
    };
    public static final int[] attrSetP0 = new int[] {
            2130903442,
            2130903443
    };
    /**
     * Fourteen ids: 2130903441, then 2130903444 to 2130903456 at indexes 1 to 13, so index i from
     * 1 up holds 2130903443 plus i. The two ids in between, 2130903442 and 2130903443, make up
     * attrSetP0.
     */
    public static final int[] attrSetQ0 = new int[] {
            2130903441,
            2130903444,
            2130903445,
            2130903446,
            2130903447,
            2130903448,
            2130903449,
            2130903450,
            2130903451,
            2130903452,
            2130903453,
            2130903454,
            2130903455,
            2130903456
    };
    /**
     * Twelve small ids: 16843165 and 16843166 at 0 and 1, 16843169 to 16843172 at 2 to 5, two
     * single ids at 6 and 7, and 16844048 to 16844051 at 8 to 11.
     */
    public static final int[] attrSetR0 = new int[] {
            16843165,
            16843166,
            16843169,
            16843170,
            16843171,
            16843172,
            16843265,
            16843275,
            16844048,
            16844049,
            16844050,
            16844051
    };
    /**
     * Two ids; 16843173 at index 0 is also index 0 of attrSetCapT and index 2 of attrSetR1.
     */
    public static final int[] attrSetS0 = new int[] {
            16843173,
            16844052
    };
    /**
     * Four ids in two adjacent pairs: 2130904279 and 2130904280 at 0 and 1, and 2130904291 and
     * 2130904292 at 2 and 3. The ids on either side of the pairs, 2130904281, 2130904290 and
     * 2130904293, are found in attrSetCapI, attrSetT and attrSetI2 instead.
     */
    public static final int[] gradientTextViewAttrs = new int[] {
            2130904279,
            2130904280,
            2130904291,
            2130904292
    };
    public static final int[] attrSetU0 = new int[] {
            2130903089,
            2130903161,
            2130903306,
            2130903326,
            2130903942,
            2130904015,
            2130904016,
            2130904017,
            2130904376
    };
    /**
     * Six ids. 2130903543 and 2130903544 at 0 and 1 fall between attrSetCapL's 2130903542 and
     * 2130903545, and 2130904026 and 2130904027 end the array at 4 and 5.
     */
    public static final int[] attrSetV0 = new int[] {
            2130903543,
            2130903544,
            2130903930,
            2130903931,
            2130904026,
            2130904027
    };
    /**
     * Four ids equal to indexes 13 to 16 of attrSetCapD, so index i here matches index i plus 13
     * there.
     */
    public static final int[] attrSetW0 = new int[] {
            2130903944,
            2130903946,
            2130903947,
            2130903950
    };
    /**
     * Holds 18 ids: 16843551 to 16843560 at 0 to 9, 16843770 and 16843840 at 10 and 11, then six
     * large ids ending with 2130904357 and 2130904359 at 16 and 17. attrSetO2 holds this array's
     * first twelve ids without 16843551, so its index i equals index i plus 1 here for 0 to 10.
     */
    public static final int[] attrSetX0 = new int[] {
            16843551,
            16843552,
            16843553,
            16843554,
            16843555,
            16843556,
            16843557,
            16843558,
            16843559,
            16843560,
            16843770,
            16843840,
            2130903329,
            2130903501,
            2130903904,
            2130903906,
            2130904357,
            2130904359
    };
    /**
     * Holds 20 ids. It drops 16843552 and 16843553 from attrSetX0's opening run, so 16843554 is at
     * index 1 here and at 3 there. It keeps attrSetX0's remaining ids in order and adds 2130904378
     * to 2130904381 at 16 to 19. attrSetCapD0 matches it at indexes 0 to 15 but ends with
     * 2130904377 to 2130904380, so 2130904378 is at 16 here and at 17 there.
     */
    public static final int[] attrSetY0 = new int[] {
            16843551,
            16843554,
            16843555,
            16843556,
            16843557,
            16843558,
            16843559,
            16843560,
            16843770,
            16843840,
            2130903329,
            2130903501,
            2130903904,
            2130903906,
            2130904357,
            2130904359,
            2130904378,
            2130904379,
            2130904380,
            2130904381
    };
    /**
     * Starts three empty arrays in a row, attrSetZ0, attrSetCapA0 and attrSetCapB0; each has
     * length 0 and no readable index.
     */
    public static final int[] attrSetZ0 = new int[] {
    };
    public static final int[] attrSetCapA0 = new int[] {
    };
    public static final int[] attrSetCapB0 = new int[] {
    };
    /**
     * Twelve ids. Indexes 6 to 9 hold the run 2130903963 to 2130903966, and 2130904068 and
     * 2130904357 end the array at 10 and 11.
     */
    public static final int[] attrSetCapC0 = new int[] {
            2130903329,
            2130903369,
            2130903501,
            2130903584,
            2130903906,
            2130903961,
            2130903963,
            2130903964,
            2130903965,
            2130903966,
            2130904068,
            2130904357
    };
    public static final int[] attrSetCapD0 = new int[] {
            16843551,
            16843554,
            16843555,
            16843556,
            16843557,
            16843558,
            16843559,
            16843560,
            16843770,
            16843840,
            2130903329,
            2130903501,
            2130903904,
            2130903906,
            2130904357,
            2130904359,
            2130904377,
            2130904378,
            2130904379,
            2130904380
    };
    /**
     * Ten ids: 2130903501, then 2130903906 to 2130903908 at indexes 1 to 3, then 2130903934,
     * 2130903936 and 2130903937 at 4 to 6, and 2130904361 to 2130904363 at 7 to 9.
     */
    public static final int[] attrSetCapE0 = new int[] {
            2130903501,
            2130903906,
            2130903907,
            2130903908,
            2130903934,
            2130903936,
            2130903937,
            2130904361,
            2130904362,
            2130904363
    };
    /**
     * Holds 67 ids. It shares attrSetCapV's run from 2130903713 but leaves out 2130903744 as well
     * as 2130903755. So 2130903713 is at index 14 and 2130903743 at 44, but 2130903745 follows at
     * 45, and 2130903763 lands at 62. The omitted 2130903744 is at index 2 of attrSetCapC1. Four
     * more ids end the array at 63 to 66: 2130903860, 2130903865, 2130903875 and 2130903880.
     */
    public static final int[] attrSetCapF0 = new int[] {
            16842948,
            16842996,
            16842997,
            16842999,
            16843000,
            16843001,
            16843002,
            16843701,
            16843702,
            2130903127,
            2130903128,
            2130903129,
            2130903184,
            2130903288,
            2130903713,
            2130903714,
            2130903715,
            2130903716,
            2130903717,
            2130903718,
            2130903719,
            2130903720,
            2130903721,
            2130903722,
            2130903723,
            2130903724,
            2130903725,
            2130903726,
            2130903727,
            2130903728,
            2130903729,
            2130903730,
            2130903731,
            2130903732,
            2130903733,
            2130903734,
            2130903735,
            2130903736,
            2130903737,
            2130903738,
            2130903739,
            2130903740,
            2130903741,
            2130903742,
            2130903743,
            2130903745,
            2130903746,
            2130903747,
            2130903748,
            2130903749,
            2130903750,
            2130903751,
            2130903752,
            2130903753,
            2130903754,
            2130903756,
            2130903757,
            2130903758,
            2130903759,
            2130903760,
            2130903761,
            2130903762,
            2130903763,
            2130903860,
            2130903865,
            2130903875,
            2130903880
    };
    /**
     * Eight consecutive ids, so index i holds 2130903692 plus i for 0 to 7. 2130903691, just below
     * them, is the last id of attrSetCapT.
     */
    public static final int[] lightingAnimationViewAttrs = new int[] {
            2130903692,
            2130903693,
            2130903694,
            2130903695,
            2130903696,
            2130903697,
            2130903698,
            2130903699
    };
    /**
     * Five ids: 2130903775 to 2130903778 at 0 to 3, and 2130904030 at 4. 2130903776 at index 1
     * also ends attrSetB1 and attrSetC1.
     */
    public static final int[] attrSetCapH0 = new int[] {
            2130903775,
            2130903776,
            2130903777,
            2130903778,
            2130904030
    };
    /**
     * Nine ids. 2130903358 at index 5 and 2130903363 at 6 fall among attrSetCapX0's ids
     * 2130903359, 2130903361, 2130903362 and 2130903364.
     */
    public static final int[] attrSetCapI0 = new int[] {
            16842927,
            16842948,
            16843046,
            16843047,
            16843048,
            2130903358,
            2130903363,
            2130903866,
            2130904050
    };
    /**
     * Four ids; 16842996 and 16842997 at indexes 1 and 2 are also adjacent at indexes 3 and 4 of
     * attrSetCapV.
     */
    public static final int[] attrSetCapJ0 = new int[] {
            16842931,
            16842996,
            16842997,
            16843137
    };
    public static final int[] attrSetCapK0 = new int[] {
            2130903537,
            2130903541
    };
    public static final int[] attrSetCapL0 = new int[] {
            16843436,
            16843437
    };
    /**
     * Nineteen consecutive ids, so index i holds 2130903799 plus i for 0 to 18.
     */
    public static final int[] attrSetCapM0 = new int[] {
            2130903799,
            2130903800,
            2130903801,
            2130903802,
            2130903803,
            2130903804,
            2130903805,
            2130903806,
            2130903807,
            2130903808,
            2130903809,
            2130903810,
            2130903811,
            2130903812,
            2130903813,
            2130903814,
            2130903815,
            2130903816,
            2130903817
    };
    /**
     * Eight consecutive ids; index i holds 2130903913 plus i for 0 to 7.
     */
    public static final int[] marqueeViewAttrs = new int[] {
            2130903913,
            2130903914,
            2130903915,
            2130903916,
            2130903917,
            2130903918,
            2130903919,
            2130903920
    };
    /**
     * Four consecutive ids; index i holds 2130903110 plus i for 0 to 3.
     */
    public static final int[] attrSetCapO0 = new int[] {
            2130903110,
            2130903111,
            2130903112,
            2130903113
    };
    /**
     * Six consecutive ids; index i holds 2130903819 plus i for 0 to 5. The id just below them,
     * 2130903818, is in attrSetR1.
     */
    public static final int[] attrSetCapP0 = new int[] {
            2130903819,
            2130903820,
            2130903821,
            2130903822,
            2130903823,
            2130903824
    };
    /**
     * Single id 16843296, also at index 2 of attrSetCapL1.
     */
    public static final int[] attrSetCapQ0 = new int[] {
            16843296
    };
    /**
     * Holds 21 ids. Indexes 1 to 4 are 16843191 to 16843194, the same four ids that open
     * attrSetCapU0 at 0 to 3. 2130903314 at index 8 is the id that attrSetCapM1 skips. The pair
     * 2130904037, 2130904040 sits at 17 and 18, followed by 2130904171 and 2130904178, which also
     * end attrSetCapV0 and attrSetCapN1.
     */
    public static final int[] attrSetCapR0 = new int[] {
            16842964,
            16843191,
            16843192,
            16843193,
            16843194,
            16843237,
            2130903117,
            2130903118,
            2130903314,
            2130903389,
            2130903527,
            2130903529,
            2130903530,
            2130903531,
            2130903533,
            2130903534,
            2130904008,
            2130904037,
            2130904040,
            2130904171,
            2130904178
    };
    public static final int[] attrSetCapS0 = new int[] {
            2130903189,
            2130904033,
            2130904066
    };
    /**
     * Ten ids: 16843277, then 2130903339 to 2130903342 at 1 to 4, two single ids at 5 and 6, and
     * 2130904416 to 2130904418 at 7 to 9.
     */
    public static final int[] attrSetCapT0 = new int[] {
            16843277,
            2130903339,
            2130903340,
            2130903341,
            2130903342,
            2130903929,
            2130903996,
            2130904416,
            2130904417,
            2130904418
    };
    public static final int[] attrSetCapU0 = new int[] {
            16843191,
            16843192,
            16843193,
            16843194,
            2130903556,
            2130903568,
            2130903569,
            2130903576,
            2130903577,
            2130903581
    };
    /**
     * Twelve ids. 2130903193 to 2130903195 sit at 3 to 5. 2130903178 at index 1 is the id that
     * attrSetCapG skips, and 2130904156 at index 9 is the one that attrSetN skips.
     */
    public static final int[] attrSetCapV0 = new int[] {
            16843237,
            2130903178,
            2130903191,
            2130903193,
            2130903194,
            2130903195,
            2130904008,
            2130904037,
            2130904040,
            2130904156,
            2130904171,
            2130904178
    };
    /**
     * Holds the same two ids in the same order as attrSetCapZ0: 2130903173 at index 0 and
     * 2130904366 at 1. 2130904366 is also the only entry of attrSetE2.
     */
    public static final int[] attrSetCapW0 = new int[] {
            2130903173,
            2130904366
    };
    /**
     * Four ids from 2130903359 to 2130903364, with 2130903360 and 2130903363 left out; 2130903363
     * is in attrSetCapI0 and 2130903360 in attrSetU.
     */
    public static final int[] attrSetCapX0 = new int[] {
            2130903359,
            2130903361,
            2130903362,
            2130903364
    };
    /**
     * Five consecutive ids; index i holds 2130903870 plus i for 0 to 4.
     */
    public static final int[] attrSetCapY0 = new int[] {
            2130903870,
            2130903871,
            2130903872,
            2130903873,
            2130903874
    };
    public static final int[] attrSetCapZ0 = new int[] {
            2130903173,
            2130904366
    };
    /**
     * Holds only the pair 2130904037, 2130904040. The same pair appears, adjacent and in this
     * order, in attrSetCapD, attrSetCapI, attrSetH0, attrSetCapR0, attrSetCapV0, attrSetU1,
     * attrSetCapN1 and attrSetK2.
     */
    public static final int[] attrSetA1 = new int[] {
            2130904037,
            2130904040
    };
    public static final int[] attrSetB1 = new int[] {
            16843958,
            16844159,
            2130903776
    };
    /**
     * Differs from attrSetB1 only at index 0, which holds 16842804 instead of 16843958. Indexes 1
     * and 2 hold the same 16844159 and 2130903776 in both arrays.
     */
    public static final int[] attrSetC1 = new int[] {
            16842804,
            16844159,
            2130903776
    };
    public static final int[] attrSetD1 = new int[] {
            2130903223,
            2130903586
    };
    public static final int[] attrSetE1 = new int[] {
            2130903923,
            2130904187,
            2130904316
    };
    /**
     * Single id 2130903867. Its neighbours sit elsewhere: 2130903866 is in attrSetCapI0, and
     * 2130903868 is in attrSetM2, attrSetS1 and attrSetU1.
     */
    public static final int[] mediumTextViewAttrs = new int[] {
            2130903867
    };
    public static final int[] attrSetG1 = new int[] {
            16842766,
            16842960,
            16843156,
            16843230,
            16843231,
            16843232
    };
    /**
     * Holds 23 ids. The first 13 are small ids, from 16842754 to 16843375. The large ids begin at
     * index 13 with 2130903053, 2130903073 and 2130903075, which attrSetU leaves out of its
     * opening runs.
     */
    public static final int[] attrSetH1 = new int[] {
            16842754,
            16842766,
            16842960,
            16843014,
            16843156,
            16843230,
            16843231,
            16843233,
            16843234,
            16843235,
            16843236,
            16843237,
            16843375,
            2130903053,
            2130903073,
            2130903075,
            2130903088,
            2130903291,
            2130903533,
            2130903534,
            2130903933,
            2130904048,
            2130904337
    };
    /**
     * Nine ids: 16842926, then 16843052 to 16843057 at 1 to 6, then 2130903985 and 2130904179.
     */
    public static final int[] attrSetI1 = new int[] {
            16842926,
            16843052,
            16843053,
            16843054,
            16843055,
            16843056,
            16843057,
            2130903985,
            2130904179
    };
    public static final int[] attrSetJ1 = new int[] {
            2130903883,
            2130903884,
            2130903885,
            2130903886,
            2130903887,
            2130903888
    };
    /**
     * Single id 2130903882, one below 2130903883, where attrSetJ1's six consecutive ids start;
     * attrSetJ1 therefore holds 2130903883 plus i at index i.
     */
    public static final int[] morseKeyboardAttrs = new int[] {
            2130903882
    };
    public static final int[] attrSetL1 = new int[] {
            2130903091,
            2130903369,
            2130903903,
            2130903905,
            2130903961,
            2130904357
    };
    public static final int[] attrSetM1 = new int[] {
            2130903935,
            2130903938
    };
    public static final int[] attrSetN1 = new int[] {
            2130903095,
            2130903328,
            2130903705,
            2130903889,
            2130903904,
            2130904052
    };
    public static final int[] attrSetO1 = new int[] {
            2130903344,
            2130903706
    };
    public static final int[] attrSetP1 = new int[] {
            2130904236,
            2130904237,
            2130904238
    };
    public static final int[] attrSetQ1 = new int[] {
            2130903910,
            2130903911
    };
    public static final int[] attrSetR1 = new int[] {
            16843093,
            16843097,
            16843173,
            2130903818,
            2130904037
    };
    /**
     * Holds 14 ids in short runs: 2130903554 and 2130903555 at 2 and 3, 2130903560 and 2130903561
     * at 4 and 5, 2130903565 to 2130903567 at 6 to 8, and 2130903579 to 2130903581 at 9 to 11.
     * 2130903868 ends the array at 13.
     */
    public static final int[] attrSetS1 = new int[] {
            2130903117,
            2130903389,
            2130903554,
            2130903555,
            2130903560,
            2130903561,
            2130903565,
            2130903566,
            2130903567,
            2130903579,
            2130903580,
            2130903581,
            2130903702,
            2130903868
    };
    public static final int[] attrSetT1 = new int[] {
            2130903507,
            2130903563,
            2130903869
    };
    /**
     * Holds 34 ids at indexes 0 to 33. 2130903568 to 2130903574 at 16 to 22 is its longest run,
     * and 2130903568 and 2130903569 also sit at 5 and 6 of attrSetCapU0. 2130904181 to 2130904184
     * at 29 to 32 come right after the pair 2130904037, 2130904040 at 27 and 28.
     */
    public static final int[] attrSetU1 = new int[] {
            16842931,
            16842964,
            16842973,
            16843039,
            2130903144,
            2130903361,
            2130903362,
            2130903380,
            2130903389,
            2130903507,
            2130903555,
            2130903557,
            2130903559,
            2130903560,
            2130903561,
            2130903562,
            2130903568,
            2130903569,
            2130903570,
            2130903571,
            2130903572,
            2130903573,
            2130903574,
            2130903578,
            2130903581,
            2130903582,
            2130903868,
            2130904037,
            2130904040,
            2130904181,
            2130904182,
            2130904183,
            2130904184,
            2130904338
    };
    /**
     * Six ids; 16842901 and 16842904 at 0 and 1 are also at indexes 1 and 2 of attrSetCapI and at
     * 0 and 3 of attrSetI2.
     */
    public static final int[] attrSetV1 = new int[] {
            16842901,
            16842904,
            2130903327,
            2130904035,
            2130904036,
            2130904342
    };
    public static final int[] attrSetW1 = new int[] {
            2130903220,
            2130904235
    };
    public static final int[] attrSetX1 = new int[] {
            2130903366,
            2130903367,
            2130903368,
            2130903774,
            2130903856,
            2130903864,
            2130903909,
            2130903927,
            2130903939,
            2130904343,
            2130904344,
            2130904346
    };
    public static final int[] attrSetY1 = new int[] {
            2130903968,
            2130903969
    };
    /**
     * Seven ids. 2130903975 to 2130903977 at 1 to 3 and 2130904031 to 2130904032 at 4 and 5 are
     * runs, and 2130904174 at 6 is the id that attrSetCapQ skips.
     */
    public static final int[] attrSetZ1 = new int[] {
            2130903521,
            2130903975,
            2130903976,
            2130903977,
            2130904031,
            2130904032,
            2130904174
    };
    public static final int[] attrSetCapA1 = new int[] {
            16843126,
            16843465,
            2130903941
    };
    public static final int[] attrSetCapB1 = new int[] {
            2130904153
    };
    public static final int[] attrSetCapC1 = new int[] {
            16842972,
            16843551,
            2130903744,
            2130903904,
            2130904374
    };
    public static final int[] attrSetCapD1 = new int[] {
            2130903847
    };
    public static final int[] attrSetCapE1 = new int[] {
            2130903877,
            2130904369
    };
    /**
     * Six consecutive ids; index i holds 2130904009 plus i for 0 to 5.
     */
    public static final int[] recorderMorseViewAttrs = new int[] {
            2130904009,
            2130904010,
            2130904011,
            2130904012,
            2130904013,
            2130904014
    };
    public static final int[] attrSetCapG1 = new int[] {
            2130903943,
            2130903949
    };
    public static final int[] attrSetCapH1 = new int[] {
            16842948,
            16842987,
            16842993,
            2130903436,
            2130903437,
            2130903438,
            2130903439,
            2130903440,
            2130903707,
            2130904006,
            2130904074,
            2130904146
    };
    public static final int[] ROUNDED_WEB_VIEW = new int[] {
            2130903145,
            2130903147,
            2130903548,
            2130903940,
            2130903995,
            2130904339,
            2130904340
    };
    public static final int[] attrSetCapJ1 = new int[] {
            2130903547
    };
    public static final int[] attrSetCapK1 = new int[] {
            2130903137
    };
    public static final int[] attrSetCapL1 = new int[] {
            16842970,
            16843039,
            16843296,
            16843364,
            2130903225,
            2130903284,
            2130903345,
            2130903504,
            2130903535,
            2130903704,
            2130903991,
            2130903992,
            2130904022,
            2130904023,
            2130904185,
            2130904194,
            2130904375
    };
    /**
     * Ten ids, 2130903309 to 2130903319 without 2130903314. Index i holds 2130903309 plus i for 0
     * to 4, and 2130903310 plus i for 5 to 9. The skipped id is at index 8 of attrSetCapR0.
     */
    public static final int[] attrSetCapM1 = new int[] {
            2130903309,
            2130903310,
            2130903311,
            2130903312,
            2130903313,
            2130903315,
            2130903316,
            2130903317,
            2130903318,
            2130903319
    };
    /**
     * Holds 11 ids: the full run 2130903298 to 2130903304 at 0 to 6, then 2130904037, 2130904040,
     * 2130904171 and 2130904178 at 7 to 10.
     */
    public static final int[] attrSetCapN1 = new int[] {
            2130903298,
            2130903299,
            2130903300,
            2130903301,
            2130903302,
            2130903303,
            2130903304,
            2130904037,
            2130904040,
            2130904171,
            2130904178
    };
    public static final int[] attrSetCapO1 = new int[] {
            2130903552,
            2130904021,
            2130904056,
            2130904057,
            2130904058,
            2130904059,
            2130904060,
            2130904061,
            2130904062
    };
    public static final int[] attrSetCapP1 = new int[] {
            16842766,
            2130903098,
            2130904005,
            2130904069
    };
    /**
     * Holds 22 ids. Five small ids at 0 to 4 come before 2130903505 and 2130903506. 2130904298 to
     * 2130904302 sit at 9 to 13 and 2130904306 to 2130904308 at 14 to 16. The array ends with
     * 2130904348 to 2130904350 and then 2130904352, at 18 to 21.
     */
    public static final int[] attrSetCapQ1 = new int[] {
            16842766,
            16842788,
            16843078,
            16843486,
            16843487,
            2130903505,
            2130903506,
            2130903700,
            2130903701,
            2130904298,
            2130904299,
            2130904300,
            2130904301,
            2130904302,
            2130904306,
            2130904307,
            2130904308,
            2130904312,
            2130904348,
            2130904349,
            2130904350,
            2130904352
    };
    /**
     * Holds 37 ids at indexes 0 to 36. Its runs, 2130904093 to 2130904099, 2130904102 to
     * 2130904107, 2130904109 to 2130904112 and 2130904119 to 2130904128, leave out ids that other
     * arrays hold. attrSetQ2 has 2130904108, 2130904113, 2130904117, 2130904118 and 2130904129,
     * and 2130904100, 2130904101 and 2130904130 are in attrSetCapA, attrSetCapN and attrSetW.
     */
    public static final int[] attrSetCapR1 = new int[] {
            16842986,
            16842987,
            2130904081,
            2130904084,
            2130904085,
            2130904086,
            2130904093,
            2130904094,
            2130904095,
            2130904096,
            2130904097,
            2130904098,
            2130904099,
            2130904102,
            2130904103,
            2130904104,
            2130904105,
            2130904106,
            2130904107,
            2130904109,
            2130904110,
            2130904111,
            2130904112,
            2130904115,
            2130904116,
            2130904119,
            2130904120,
            2130904121,
            2130904122,
            2130904123,
            2130904124,
            2130904125,
            2130904126,
            2130904127,
            2130904128,
            2130904131,
            2130904132
    };
    public static final int[] attrSetCapS1 = new int[] {
            2130903770,
            2130903771
    };
    public static final int[] attrSetCapT1 = new int[] {
            2130904071,
            2130904072,
            2130904073
    };
    public static final int[] attrSetCapU1 = new int[] {
            16843039,
            2130903074,
            2130903093,
            2130903114,
            2130903117,
            2130903118,
            2130903389,
            2130903857
    };
    /**
     * Five ids; 2130903980 at index 4 also appears in attrSetA and attrSetM2.
     */
    public static final int[] attrSetCapV1 = new int[] {
            16842930,
            16843126,
            16843131,
            16843362,
            2130903980
    };
    /**
     * Two ids; 2130903289 at index 1 also opens attrSetR2, ahead of 2130904001 to 2130904004.
     */
    public static final int[] attrSetCapW1 = new int[] {
            16842960,
            2130903289
    };
    public static final int[] attrSetCapX1 = new int[] {
            16843036,
            16843156,
            16843157,
            16843158,
            16843532,
            16843533
    };
    public static final int[] attrSetCapY1 = new int[] {
            16843161
    };
    public static final int[] attrSetCapZ1 = new int[] {
            2130903346
    };
    public static final int[] STATUS_ANIMATION_VIEW = new int[] {
            2130904162
    };
    /**
     * This array has eight consecutive ids, 2130904163 to 2130904170, at 0 to 7. They start right
     * after the single id in STATUS_ANIMATION_VIEW.
     */
    public static final int[] attrSetB2 = new int[] {
            2130904163,
            2130904164,
            2130904165,
            2130904166,
            2130904167,
            2130904168,
            2130904169,
            2130904170
    };
    public static final int[] attrSetC2 = new int[] {
            2130904042,
            2130904043,
            2130904044,
            2130904045
    };
    /**
     * Holds 14 ids. 2130904303 to 2130904305 at 8 to 10 are the ids that attrSetCapQ1 skips
     * between 2130904302 and 2130904306. 2130904197, skipped here between 2130904196 and
     * 2130904198, is in attrSetU.
     */
    public static final int[] attrSetD2 = new int[] {
            16843044,
            16843045,
            16843074,
            2130904053,
            2130904078,
            2130904195,
            2130904196,
            2130904198,
            2130904303,
            2130904304,
            2130904305,
            2130904347,
            2130904354,
            2130904355
    };
    public static final int[] attrSetE2 = new int[] {
            2130904366
    };
    public static final int[] attrSetF2 = new int[] {
            16842754,
            16842994,
            16843087
    };
    /**
     * Holds 26 ids. Index i holds 2130904207 plus i for 0 to 21, ending at 2130904228. Then come
     * 2130904230, 2130904232, 2130904233 and 2130904234 at 22 to 25, skipping 2130904229 and
     * 2130904231.
     */
    public static final int[] attrSetG2 = new int[] {
            2130904207,
            2130904208,
            2130904209,
            2130904210,
            2130904211,
            2130904212,
            2130904213,
            2130904214,
            2130904215,
            2130904216,
            2130904217,
            2130904218,
            2130904219,
            2130904220,
            2130904221,
            2130904222,
            2130904223,
            2130904224,
            2130904225,
            2130904226,
            2130904227,
            2130904228,
            2130904230,
            2130904232,
            2130904233,
            2130904234
    };
    public static final int[] attrSetH2 = new int[] {
            2130904294
    };
    /**
     * Holds 16 ids. The first twelve are small ids, including 16842901 to 16842904 at 0 to 3 and
     * 16843105 to 16843108 at 6 to 9; four large ids follow.
     */
    public static final int[] attrSetI2 = new int[] {
            16842901,
            16842902,
            16842903,
            16842904,
            16842906,
            16842907,
            16843105,
            16843106,
            16843107,
            16843108,
            16843692,
            16844165,
            2130903488,
            2130903497,
            2130904239,
            2130904290
    };
    public static final int[] attrSetJ2 = new int[] {
            2130904285
    };
    /**
     * Holds 65 ids at indexes 0 to 64. Its runs include 2130903150 to 2130903160 at 5 to 15 and
     * 2130903320 to 2130903325 at 16 to 21. Index 27 holds 2130903400 and index 28 jumps to
     * 2130903404. The array ends with 2130904191 to 2130904193 at 62 to 64.
     */
    public static final int[] attrSetK2 = new int[] {
            16842766,
            16842906,
            16843039,
            16843071,
            16843088,
            2130903150,
            2130903151,
            2130903152,
            2130903153,
            2130903154,
            2130903155,
            2130903156,
            2130903157,
            2130903158,
            2130903159,
            2130903160,
            2130903320,
            2130903321,
            2130903322,
            2130903323,
            2130903324,
            2130903325,
            2130903395,
            2130903396,
            2130903397,
            2130903398,
            2130903399,
            2130903400,
            2130903404,
            2130903405,
            2130903406,
            2130903407,
            2130903408,
            2130903409,
            2130903410,
            2130903413,
            2130903509,
            2130903510,
            2130903511,
            2130903512,
            2130903517,
            2130903518,
            2130903519,
            2130903520,
            2130903956,
            2130903957,
            2130903958,
            2130903959,
            2130903960,
            2130903971,
            2130903972,
            2130903973,
            2130903982,
            2130903983,
            2130903984,
            2130904037,
            2130904040,
            2130904148,
            2130904149,
            2130904150,
            2130904151,
            2130904152,
            2130904191,
            2130904192,
            2130904193
    };
    /**
     * Three ids; 2130903401 and 2130903402 at 1 and 2 are the pair that attrSetK2 passes over
     * after 2130903400.
     */
    public static final int[] attrSetL2 = new int[] {
            16842804,
            2130903401,
            2130903402
    };
    /**
     * Holds 30 ids. After the run it shares with attrSetA, it ends with 2130904319 to 2130904324
     * at 22 to 27 and 2130904326 and 2130904327 at 28 and 29.
     */
    public static final int[] attrSetM2 = new int[] {
            16842927,
            16843072,
            2130903168,
            2130903233,
            2130903234,
            2130903292,
            2130903293,
            2130903294,
            2130903295,
            2130903296,
            2130903297,
            2130903795,
            2130903796,
            2130903858,
            2130903868,
            2130903921,
            2130903922,
            2130903980,
            2130904186,
            2130904188,
            2130904189,
            2130904315,
            2130904319,
            2130904320,
            2130904321,
            2130904322,
            2130904323,
            2130904324,
            2130904326,
            2130904327
    };
    /**
     * Eight ids: seven small ones at 0 to 6, then 2130903117 at 7, an id that also appears in
     * attrSetCapB, attrSetCapD and attrSetH0.
     */
    public static final int[] attrSetN2 = new int[] {
            16842804,
            16842904,
            16842965,
            16842998,
            16843071,
            16843072,
            16843087,
            2130903117
    };
    public static final int[] attrSetO2 = new int[] {
            16843552,
            16843553,
            16843554,
            16843555,
            16843556,
            16843557,
            16843558,
            16843559,
            16843560,
            16843770,
            16843840
    };
    public static final int[] attrSetP2 = new int[] {
            16842960,
            2130903107,
            2130903286,
            2130903287,
            2130903384,
            2130903706,
            2130903901,
            2130903961,
            2130904147,
            2130904356,
            2130904358
    };
    /**
     * Six ids, none of them in attrSetCapR1; the pair 2130904117 and 2130904118 sits at indexes 2
     * and 3.
     */
    public static final int[] attrSetQ2 = new int[] {
            2130904108,
            2130904113,
            2130904117,
            2130904118,
            2130904129,
            2130904133
    };
    public static final int[] attrSetR2 = new int[] {
            2130903289,
            2130904001,
            2130904002,
            2130904003,
            2130904004
    };
    public static final int[] attrSetS2 = new int[] {
            16842752,
            16842970,
            2130903945,
            2130903948,
            2130904295
    };
    public static final int[] attrSetT2 = new int[] {
            16842964,
            2130903117,
            2130903118
    };
    public static final int[] attrSetU2 = new int[] {
            16842948
    };
    public static final int[] attrSetV2 = new int[] {
            16842960,
            16842994,
            16842995
    };
    public static final int[] attrSetW2 = new int[] {
            2130904399,
            2130904400
    };
    /**
     * Eleven ids. Index i holds 2130904390 plus i for 0 to 9, ending at 2130904399, and 2130904401
     * is at 10. The skipped 2130904400 is in attrSetW2, which also has 2130904399 at its index 0.
     */
    public static final int[] attrSetX2 = new int[] {
            2130904390,
            2130904391,
            2130904392,
            2130904393,
            2130904394,
            2130904395,
            2130904396,
            2130904397,
            2130904398,
            2130904399,
            2130904401
    };
    /**
     * Four consecutive ids; index i holds 2130904412 plus i for 0 to 3. 2130904411, one below,
     * ends attrSetU.
     */
    public static final int[] attrSetY2 = new int[] {
            2130904412,
            2130904413,
            2130904414,
            2130904415
    };
    /**
     * Eight consecutive ids; index i holds 2130904382 plus i for 0 to 7, starting one above the
     * 2130904381 that ends attrSetY0.
     */
    public static final int[] attrSetZ2 = new int[] {
            2130904382,
            2130904383,
            2130904384,
            2130904385,
            2130904386,
            2130904387,
            2130904388,
            2130904389
    };
    /**
     * This array has four entries. 2130903350 is at index 0 here and at 2 in gameMenuViewAttrs.
     * 2130904079 is at 2 here and 3 there.
     */
    public static final int[] functionButtonAttrs = new int[] {
            2130903350,
            2130903553,
            2130904079,
            2130904315
    };
    /**
     * Four ids. 2130903090 and 2130903092 at 0 and 1 skip 2130903091, which opens the large ids of
     * attrSetL1.
     */
    public static final int[] gameMenuViewAttrs = new int[] {
            2130903090,
            2130903092,
            2130903350,
            2130904079
    };
    /**
     * Starts a group of 15 arrays, attrSetCapC2 to attrSetCapQ2, that between them list each id
     * from 2130903588 to 2130903690 exactly once, 103 ids in all. Here 2130903643, 2130903652 and
     * 2130903690 sit at 0 to 2. An id's index depends only on its own array, so 2130903690 is
     * index 2 here although it is the top of the group's range.
     */
    public static final int[] attrSetCapC2 = new int[] {
            2130903643,
            2130903652,
            2130903690
    };
    public static final int[] attrSetCapD2 = new int[] {
            2130903612,
            2130903613,
            2130903614,
            2130903615,
            2130903639
    };
    public static final int[] attrSetCapE2 = new int[] {
            2130903608,
            2130903621,
            2130903622,
            2130903623,
            2130903624,
            2130903625,
            2130903644
    };
    public static final int[] attrSetCapF2 = new int[] {
            2130903640,
            2130903689
    };
    public static final int[] attrSetCapG2 = new int[] {
            2130903609,
            2130903637,
            2130903647,
            2130903686
    };
    public static final int[] attrSetCapH2 = new int[] {
            2130903636,
            2130903653,
            2130903662,
            2130903663
    };
    public static final int[] attrSetCapI2 = new int[] {
            2130903611,
            2130903645,
            2130903646
    };
    /**
     * Ten ids; 2130903655 to 2130903661 at 2 to 8 form a run of seven, so index i in that stretch
     * holds 2130903653 plus i.
     */
    public static final int[] attrSetCapJ2 = new int[] {
            2130903610,
            2130903630,
            2130903655,
            2130903656,
            2130903657,
            2130903658,
            2130903659,
            2130903660,
            2130903661,
            2130903687
    };
    /**
     * Holds 17 ids. Index i holds 2130903667 plus i for 0 to 14, ending at 2130903681, and then
     * 2130903683 and 2130903684 sit at 15 and 16. The skipped 2130903682 is in attrSetCapN2.
     */
    public static final int[] attrSetCapK2 = new int[] {
            2130903667,
            2130903668,
            2130903669,
            2130903670,
            2130903671,
            2130903672,
            2130903673,
            2130903674,
            2130903675,
            2130903676,
            2130903677,
            2130903678,
            2130903679,
            2130903680,
            2130903681,
            2130903683,
            2130903684
    };
    public static final int[] attrSetCapL2 = new int[] {
            2130903626,
            2130903627,
            2130903628,
            2130903629,
            2130903648,
            2130903649
    };
    public static final int[] attrSetCapM2 = new int[] {
            2130903632,
            2130903633,
            2130903634,
            2130903641,
            2130903642,
            2130903650,
            2130903651,
            2130903654
    };
    /**
     * Eight ids; 2130903664 to 2130903666 at 2 to 4 end just before attrSetCapK2's run begins at
     * 2130903667.
     */
    public static final int[] attrSetCapN2 = new int[] {
            2130903607,
            2130903638,
            2130903664,
            2130903665,
            2130903666,
            2130903682,
            2130903685,
            2130903688
    };
    /**
     * Nineteen consecutive ids; index i holds 2130903588 plus i for 0 to 18, the lowest part of
     * the group's range.
     */
    public static final int[] attrSetCapO2 = new int[] {
            2130903588,
            2130903589,
            2130903590,
            2130903591,
            2130903592,
            2130903593,
            2130903594,
            2130903595,
            2130903596,
            2130903597,
            2130903598,
            2130903599,
            2130903600,
            2130903601,
            2130903602,
            2130903603,
            2130903604,
            2130903605,
            2130903606
    };
    public static final int[] attrSetCapP2 = new int[] {
            2130903635
    };
    /**
     * Six ids: 2130903616 to 2130903620 at 0 to 4, and 2130903631 at 5.
     */
    public static final int[] attrSetCapQ2 = new int[] {
            2130903616,
            2130903617,
            2130903618,
            2130903619,
            2130903620,
            2130903631
    };
    /**
     * This array has four entries, ending with 2130904206 at index 3. The ids between 2130904201
     * and 2130904206 are in SWITCH_VIEW instead.
     */
    public static final int[] SWITCH_ITEM_VIEW = new int[] {
            2130904199,
            2130904200,
            2130904201,
            2130904206
    };
    /**
     * This array has four consecutive ids, from 2130904202 at index 0 to 2130904205 at 3. They are
     * the ones SWITCH_ITEM_VIEW skips.
     */
    public static final int[] SWITCH_VIEW = new int[] {
            2130904202,
            2130904203,
            2130904204,
            2130904205
    };
    /**
     * Seven ids. 2130903583 and 2130903585 sit at 0 and 1, with 2130903584 in attrSetCapC0
     * instead. Then come 2130903881 and 2130904067, the pair 2130904367 and 2130904368 at 4 and 5,
     * and 2130904373 at 6.
     */
    public static final int[] userInfoItemView = new int[] {
            2130903583,
            2130903585,
            2130903881,
            2130904067,
            2130904367,
            2130904368,
            2130904373
    };
    /**
     * MorseLinkView declares no attributes of its own: no index may be read from it.
     */
    public static final int[] morseLinkViewAttrs = new int[] {
    };
}
