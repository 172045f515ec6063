/*
 * Holds fixed numeric tables as public static final fields and nothing else: a set of small int
 * constants whose values run from 0 to 71, and a set of int arrays whose entries fall into two
 * bands, one near 16.84 million and one near 2.13 billion. No method in the class reads or writes
 * any of it, so data only moves when other code names a field. The int constants are compile-time
 * constants that callers copy in when they compile, while the arrays are real objects built once
 * when the class initializes and then shared by every reader. Many values repeat across fields, so
 * a value here does not identify a single field.
 */
package app.resources;

/**
 * Being abstract, the class cannot be created with new, yet nothing stops a subclass, and such a
 * subclass would inherit every static name. All members are static, so they are read as
 * ResourceIds.idA0 or ResourceIds.idsa with no instance at all.
 */
public abstract class ResourceIds {

    /**
     * Each int field is static final and set from a literal, so javac treats it as a constant and
     * copies its value into every class that reads it. Changing 6 here changes a caller only after
     * that caller is recompiled. Reading such a constant does not trigger class initialization, so
     * the arrays below are not built by it.
     */
    public static final int idA0 = 6;
    /**
     * idA2 starts a run that climbs by one, from idA2 = 5 through idL2 = 16. The run then jumps,
     * with idM2 = 19, so 17 and 18 are held by no name in this run.
     */
    public static final int idA2 = 5;
    /**
     * idA3 through idE3 climb from 0 to 4, then idF3 = 6 skips 5, and the run goes on to idJ3 =
     * 10. Code that walks these values as 0, 1, 2 and so on would find no entry for 5 in this run.
     */
    public static final int idA3 = 0;
    /**
     * idA5 = 1 through idJ5 = 10 climb by one. The run then skips twice: idK5 = 12 leaves out 11,
     * and idL5 = 14 leaves out 13.
     */
    public static final int idA5 = 1;
    /**
     * idA6 = 37 carries on a run that starts at ida6 = 11 and climbs by one through idz6 = 36.
     * Here it continues to idW6 = 59, then idX6 = 62 skips 60 and 61.
     */
    public static final int idA6 = 37;
    /**
     * idA0 = 6 through idZ0 = 31 climb by one across the uppercase letters. Together with idv0 = 0
     * to idz0 = 5 before them and ida1 = 32 to idi1 = 41 after them, they form one chain from 0 to
     * 41, with gaps only at 2 and 38.
     */
    public static final int idB0 = 7;
    /**
     * idB2 = 6 equals idA0, idF3 and idF5. Because all four are constants with one value, two of
     * them used as case labels in the same switch fail to compile as duplicates, and an equality
     * test cannot tell them apart at run time.
     */
    public static final int idB2 = 6;
    public static final int idB3 = 1;
    public static final int idB4 = 0;
    public static final int idB5 = 2;
    public static final int idB6 = 38;
    public static final int idC0 = 8;
    public static final int idC2 = 7;
    public static final int idC3 = 2;
    public static final int idC5 = 3;
    public static final int idC6 = 39;
    public static final int idD0 = 9;
    public static final int idD2 = 8;
    public static final int idD3 = 3;
    public static final int idD5 = 4;
    public static final int idD6 = 40;
    /**
     * idE0 = 10 shares its value with idc0, idJ3, idJ5 and idE2 + 1 does not; only the name, never
     * the value, tells these fields apart.
     */
    public static final int idE0 = 10;
    public static final int idE2 = 9;
    public static final int idE3 = 4;
    public static final int idE5 = 5;
    public static final int idE6 = 41;
    public static final int idF0 = 11;
    public static final int idF2 = 10;
    /**
     * idF3 and idF5 hold the same value 6 although they sit in different runs: idF3 closes the gap
     * after idE3 = 4, while idF5 follows idE5 = 5 with no gap.
     */
    public static final int idF3 = 6;
    public static final int idF5 = 6;
    public static final int idF6 = 42;
    public static final int idG0 = 12;
    public static final int idG2 = 11;
    public static final int idG3 = 7;
    public static final int idG5 = 7;
    public static final int idG6 = 43;
    /**
     * idH = 1 begins a run without a digit suffix that climbs by one through idO = 8. Nothing
     * named idA to idG appears, so the run starts at 1 instead of 0.
     */
    public static final int idH = 1;
    public static final int idH0 = 13;
    /**
     * idH1 = 0 and idI1 = 1 form a two-step run. idL1 = 0 restarts at zero a few names later, so
     * zero is held by several fields, among them idH1, idH4, idL1 and idL4.
     */
    public static final int idH1 = 0;
    public static final int idH2 = 12;
    public static final int idH3 = 8;
    public static final int idH4 = 0;
    public static final int idH5 = 8;
    public static final int idH6 = 44;
    public static final int idI = 2;
    public static final int idI0 = 14;
    public static final int idI1 = 1;
    public static final int idI2 = 13;
    public static final int idI3 = 9;
    public static final int idI5 = 9;
    public static final int idI6 = 45;
    public static final int idJ = 3;
    public static final int idJ0 = 15;
    public static final int idJ2 = 14;
    public static final int idJ3 = 10;
    public static final int idJ5 = 10;
    public static final int idJ6 = 46;
    public static final int idK = 4;
    public static final int idK0 = 16;
    public static final int idK2 = 15;
    /**
     * idK5 = 12 breaks the step of one after idJ5 = 10, leaving 11 unused in this run.
     */
    public static final int idK5 = 12;
    public static final int idK6 = 47;
    public static final int idL = 5;
    public static final int idL0 = 17;
    public static final int idL1 = 0;
    public static final int idL2 = 16;
    public static final int idL4 = 0;
    public static final int idL5 = 14;
    public static final int idL6 = 48;
    public static final int idM = 6;
    public static final int idM0 = 18;
    /**
     * idM2 = 19 jumps from idL2 = 16; idN2 = 20 and idO2 = 21 then resume steps of one.
     */
    public static final int idM2 = 19;
    public static final int idM4 = 1;
    public static final int idM6 = 49;
    public static final int idN = 7;
    public static final int idN0 = 19;
    public static final int idN2 = 20;
    public static final int idN3 = 0;
    public static final int idN4 = 2;
    /**
     * idN5 = 0 stands alone: the next name ending in 5, idP5, starts another run at 0 again.
     */
    public static final int idN5 = 0;
    public static final int idN6 = 50;
    public static final int idO = 8;
    public static final int idO0 = 20;
    public static final int idO2 = 21;
    public static final int idO3 = 1;
    public static final int idO4 = 3;
    public static final int idO6 = 51;
    public static final int idP0 = 21;
    public static final int idP4 = 4;
    /**
     * idP5 = 0 starts a run that climbs by one through idZ5 = 10. The lowercase names ending in 5
     * then go their own way, with ida5 = 5 and idb5 = 6, so the suffix digit alone does not fix a
     * value range.
     */
    public static final int idP5 = 0;
    public static final int idP6 = 52;
    public static final int idQ0 = 22;
    /**
     * idQ1, idR1 and idS1 count 0, 1, 2; idQ2 through idT2 count 0 to 3; idQ3 and idR3 count 0 and
     * 1. Three short runs thus share the same starting letters but end at different points.
     */
    public static final int idQ1 = 0;
    public static final int idQ2 = 0;
    public static final int idQ3 = 0;
    public static final int idQ4 = 5;
    public static final int idQ5 = 1;
    public static final int idQ6 = 53;
    public static final int idR0 = 23;
    public static final int idR1 = 1;
    public static final int idR2 = 1;
    public static final int idR3 = 1;
    /**
     * idR4 = 6 belongs to a run that begins with idM4 = 1 and climbs by one through idU4 = 9; idH4
     * and idL4 both hold 0 before it.
     */
    public static final int idR4 = 6;
    public static final int idR5 = 2;
    public static final int idR6 = 54;
    /**
     * idS = 0 begins a run without a digit suffix that climbs by one through idZ = 7, so idS
     * through idZ overlap in value with idH through idO, shifted by one: idS = 0 while idH = 1.
     */
    public static final int idS = 0;
    public static final int idS0 = 24;
    public static final int idS1 = 2;
    public static final int idS2 = 2;
    public static final int idS4 = 7;
    public static final int idS5 = 3;
    public static final int idS6 = 55;
    public static final int idT = 1;
    public static final int idT0 = 25;
    public static final int idT2 = 3;
    public static final int idT4 = 8;
    public static final int idT5 = 4;
    public static final int idT6 = 56;
    public static final int idU = 2;
    public static final int idU0 = 26;
    public static final int idU3 = 0;
    public static final int idU4 = 9;
    public static final int idU5 = 5;
    public static final int idU6 = 57;
    public static final int idV = 3;
    public static final int idV0 = 27;
    /**
     * idV2 = 1 restarts low after idT2 = 3, and the run idV2 to idY2 climbs 1 to 4 before idZ2 = 6
     * skips 5.
     */
    public static final int idV2 = 1;
    public static final int idV3 = 1;
    public static final int idV5 = 6;
    public static final int idV6 = 58;
    public static final int idW = 4;
    public static final int idW0 = 28;
    public static final int idW2 = 2;
    public static final int idW3 = 2;
    public static final int idW5 = 7;
    public static final int idW6 = 59;
    public static final int idX = 5;
    public static final int idX0 = 29;
    public static final int idX2 = 3;
    public static final int idX4 = 2;
    public static final int idX5 = 8;
    /**
     * idX6 = 62 skips 60 and 61 after idW6 = 59; idY6 = 63 and idZ6 = 64 then return to steps of
     * one.
     */
    public static final int idX6 = 62;
    public static final int idY = 6;
    public static final int idY0 = 30;
    public static final int idY2 = 4;
    public static final int idY3 = 0;
    public static final int idY4 = 3;
    public static final int idY5 = 9;
    public static final int idY6 = 63;
    public static final int idZ = 7;
    public static final int idZ0 = 31;
    public static final int idZ2 = 6;
    public static final int idZ3 = 1;
    public static final int idZ4 = 4;
    public static final int idZ5 = 10;
    public static final int idZ6 = 64;
    /**
     * ida0 = 8 starts a run that climbs by one through idn0 = 21. ido0 = 23 then skips 22.
     */
    public static final int ida0 = 8;
    /**
     * ida1 = 32 picks up where idZ0 = 31 stops, continuing the chain that runs through idi1 = 41.
     */
    public static final int ida1 = 32;
    public static final int ida3 = 7;
    public static final int ida4 = 2;
    public static final int ida5 = 5;
    public static final int ida6 = 11;
    /**
     * ida7 = 65 continues from idZ6 = 64, and the run ends at idg7 = 71, which is the largest
     * value held by any int constant in the class.
     */
    public static final int ida7 = 65;
    public static final int idb0 = 9;
    public static final int idb1 = 33;
    public static final int idb3 = 8;
    public static final int idb5 = 6;
    public static final int idb6 = 12;
    public static final int idb7 = 66;
    public static final int idc0 = 10;
    public static final int idc1 = 34;
    public static final int idc3 = 9;
    public static final int idc6 = 13;
    public static final int idc7 = 67;
    public static final int idd0 = 11;
    public static final int idd1 = 35;
    public static final int idd4 = 0;
    public static final int idd6 = 14;
    public static final int idd7 = 68;
    public static final int ide0 = 12;
    public static final int ide1 = 36;
    public static final int ide3 = 0;
    public static final int ide4 = 1;
    public static final int ide6 = 15;
    public static final int ide7 = 69;
    public static final int idf0 = 13;
    public static final int idf1 = 37;
    public static final int idf3 = 1;
    public static final int idf4 = 2;
    public static final int idf5 = 0;
    public static final int idf6 = 16;
    public static final int idf7 = 70;
    public static final int idg0 = 14;
    /**
     * idg1 = 39 skips 38 after idf1 = 37; it is the second of the two gaps in the chain from idv0
     * to idi1.
     */
    public static final int idg1 = 39;
    public static final int idg3 = 2;
    public static final int idg4 = 3;
    public static final int idg5 = 1;
    public static final int idg6 = 17;
    public static final int idg7 = 71;
    public static final int idh0 = 15;
    public static final int idh1 = 40;
    public static final int idh3 = 3;
    public static final int idh4 = 4;
    public static final int idh5 = 2;
    public static final int idh6 = 18;
    public static final int idi0 = 16;
    public static final int idi1 = 41;
    public static final int idi2 = 0;
    public static final int idi3 = 4;
    public static final int idi5 = 3;
    public static final int idi6 = 19;
    /**
     * idi7 = 0, idj7 = 1 and idk7 = 2 form a separate run from the one that ended at idg7 = 71, so
     * two names ending in 7 can hold 71 and 0.
     */
    public static final int idi7 = 0;
    public static final int idj0 = 17;
    public static final int idj2 = 1;
    public static final int idj3 = 5;
    public static final int idj5 = 4;
    public static final int idj6 = 20;
    public static final int idj7 = 1;
    public static final int idk0 = 18;
    public static final int idk3 = 6;
    public static final int idk5 = 5;
    public static final int idk6 = 21;
    public static final int idk7 = 2;
    /**
     * idl = 0 begins a run without a digit suffix that climbs by one through idt = 8.
     */
    public static final int idl = 0;
    public static final int idl0 = 19;
    public static final int idl3 = 7;
    public static final int idl5 = 6;
    public static final int idl6 = 22;
    public static final int idm = 1;
    public static final int idm0 = 20;
    public static final int idm1 = 0;
    public static final int idm3 = 8;
    public static final int idm5 = 7;
    public static final int idm6 = 23;
    public static final int idn = 2;
    public static final int idn0 = 21;
    public static final int idn1 = 1;
    public static final int idn3 = 9;
    public static final int idn5 = 8;
    public static final int idn6 = 24;
    public static final int ido = 3;
    /**
     * ido0 = 23 follows idn0 = 21, so 22 is skipped in the run of lowercase names ending in 0. It
     * also equals idR0.
     */
    public static final int ido0 = 23;
    public static final int ido2 = 0;
    public static final int ido5 = 9;
    public static final int ido6 = 25;
    public static final int idp = 4;
    /**
     * idp1, idq1 and idr1 count 0 to 2. Next to them, idp2 to idt2 count 1 to 5 after ido2 = 0,
     * and idp3 to idw3 count 0 to 7.
     */
    public static final int idp1 = 0;
    public static final int idp2 = 1;
    public static final int idp3 = 0;
    public static final int idp6 = 26;
    public static final int idq = 5;
    public static final int idq1 = 1;
    public static final int idq2 = 2;
    public static final int idq3 = 1;
    public static final int idq6 = 27;
    public static final int idr = 6;
    public static final int idr1 = 2;
    public static final int idr2 = 3;
    public static final int idr3 = 2;
    public static final int idr6 = 28;
    public static final int ids = 7;
    /**
     * ids0 = 3 matches idx0 = 3, so within the names ending in 0 the value 3 appears twice.
     */
    public static final int ids0 = 3;
    public static final int ids2 = 4;
    public static final int ids3 = 3;
    public static final int ids6 = 29;
    public static final int idt = 8;
    public static final int idt2 = 5;
    public static final int idt3 = 4;
    public static final int idt6 = 30;
    public static final int idu3 = 5;
    public static final int idu6 = 31;
    /**
     * idv0 = 0 is the start of the chain that climbs through idz0 = 5, all of idA0 to idZ0, and
     * ida1 to idi1, ending at 41. idw0 = 1 follows, but idx0 = 3 skips 2.
     */
    public static final int idv0 = 0;
    public static final int idv2 = 0;
    public static final int idv3 = 6;
    public static final int idv6 = 32;
    /**
     * idw = 0, idx = 1 and idy = 2 form the shortest of the runs without a digit suffix.
     */
    public static final int idw = 0;
    public static final int idw0 = 1;
    public static final int idw2 = 1;
    public static final int idw3 = 7;
    public static final int idw6 = 33;
    public static final int idx = 1;
    public static final int idx0 = 3;
    public static final int idx2 = 2;
    /**
     * idx3 = 11 jumps from idw3 = 7, leaving 8 to 10 unused in that run; idy3 = 12 follows.
     */
    public static final int idx3 = 11;
    public static final int idx6 = 34;
    public static final int idy = 2;
    public static final int idy0 = 4;
    public static final int idy2 = 3;
    public static final int idy3 = 12;
    public static final int idy6 = 35;
    public static final int idz0 = 5;
    public static final int idz2 = 4;
    public static final int idz5 = 0;
    public static final int idz6 = 36;
    /**
     * Array fields are not compile-time constants: reading any of them triggers class
     * initialization, which builds every array once, in the order declared, and each later read
     * returns that same object. The 29 entries of idsa ascend, so Arrays.binarySearch finds
     * positions in it; for example, a search for 2130968985 returns 12.
     */
    public static final int[] idsa = {
        2130968647,
        2130968654,
        2130968655,
        2130968890,
        2130968891,
        2130968892,
        2130968893,
        2130968894,
        2130968895,
        2130968934,
        2130968953,
        2130968954,
        2130968985,
        2130969115,
        2130969123,
        2130969129,
        2130969130,
        2130969134,
        2130969153,
        2130969175,
        2130969298,
        2130969468,
        2130969517,
        2130969525,
        2130969526,
        2130969647,
        2130969651,
        2130969783,
        2130969797
    };
    /**
     * idsb holds one entry, 16842931. The same value is also the first entry of idsB1, idsg2 and
     * idsu4.
     */
    public static final int[] idsb = {
        16842931
    };
    /**
     * The single entry of idsc, 16843071, is also the first entry of idsr0, and it appears in
     * idsw1, idsx1 and idsz1.
     */
    public static final int[] idsc = {
        16843071
    };
    /**
     * idsd has length zero. A loop over it runs no iterations, reading idsd[0] throws
     * ArrayIndexOutOfBoundsException, and Arrays.binarySearch on it returns -1, since the
     * insertion point 0 becomes -(0) - 1.
     */
    public static final int[] idsd = {
    };
    /**
     * Five of the six entries of idse also appear in idsa, but at other positions: 2130969115 is
     * at position 3 here and at position 13 in idsa. Any position number therefore only has
     * meaning for the one array it was taken from.
     */
    public static final int[] idse = {
        2130968647,
        2130968654,
        2130968805,
        2130969115,
        2130969651,
        2130969797
    };
    /**
     * idsf holds two entries, both in the large band.
     */
    public static final int[] idsf = {
        2130969012,
        2130969159
    };
    /**
     * idsg ascends, so its one small-band entry, 16842994, comes first and the seven large-band
     * entries follow.
     */
    public static final int[] idsg = {
        16842994,
        2130968720,
        2130968723,
        2130969287,
        2130969288,
        2130969464,
        2130969589,
        2130969597
    };
    /**
     * idsh and idsr5 hold the same six values in the same order, yet they are two separate array
     * objects. idsh == idsr5 is false while Arrays.equals(idsh, idsr5) is true.
     */
    public static final int[] idsh = {
        16843036,
        16843156,
        16843157,
        16843158,
        16843532,
        16843533
    };
    /**
     * The second entry of idsi, 16843161, is also the first entry of idsj and the only entry of
     * idss5.
     */
    public static final int[] idsi = {
        16842960,
        16843161
    };
    public static final int[] idsj = {
        16843161,
        16843849,
        16843850,
        16843851
    };
    /**
     * idsk ascends with three small-band entries followed by six large-band entries.
     */
    public static final int[] idsk = {
        16842964,
        16843919,
        16844096,
        2130968985,
        2130969013,
        2130969276,
        2130969277,
        2130969278,
        2130969637
    };
    public static final int[] idsu = {
        2130969628,
        2130969629,
        2130969633,
        2130969634
    };
    /**
     * The three entries of idsv are consecutive values, 2130969272 to 2130969274, unlike idsu just
     * above, which jumps from 2130969629 to 2130969633.
     */
    public static final int[] idsv = {
        2130969272,
        2130969273,
        2130969274
    };
    /**
     * idsz is a second empty array, separate from idsd; idsz == idsd is false, while both have
     * length zero.
     */
    public static final int[] idsz = {
    };
    /**
     * idsA and idsB below have the same shape: one small-band entry followed by three large-band
     * entries.
     */
    public static final int[] idsA = {
        16843033,
        2130969616,
        2130969780,
        2130969781
    };
    public static final int[] idsB = {
        16843074,
        2130969774,
        2130969775,
        2130969776
    };
    /**
     * All seven entries of idsC lie in the small band. Its first entry, 16842804, also begins
     * idsD, idsu0, idsI4, idsJ4, idsh7, idsm7 and idsX3.
     */
    public static final int[] idsC = {
        16842804,
        16843117,
        16843118,
        16843119,
        16843120,
        16843666,
        16843667
    };
    /**
     * idsD has 22 ascending entries. Its last two, 2130969693 and 2130969748, are also the last
     * two of idsy5.
     */
    public static final int[] idsD = {
        16842804,
        2130968641,
        2130968642,
        2130968643,
        2130968644,
        2130968645,
        2130968966,
        2130968967,
        2130968968,
        2130968969,
        2130968971,
        2130968972,
        2130968973,
        2130968974,
        2130968989,
        2130969045,
        2130969081,
        2130969091,
        2130969201,
        2130969280,
        2130969693,
        2130969748
    };
    /**
     * idsE is the largest single table so far, with 127 entries: two in the small band at
     * positions 0 and 1, then 125 in the large band, in ascending order.
     */
    public static final int[] idsE = {
        16842839,
        16842926,
        2130968578,
        2130968579,
        2130968580,
        2130968581,
        2130968582,
        2130968583,
        2130968584,
        2130968585,
        2130968586,
        2130968587,
        2130968588,
        2130968589,
        2130968590,
        2130968592,
        2130968593,
        2130968594,
        2130968595,
        2130968596,
        2130968597,
        2130968598,
        2130968599,
        2130968600,
        2130968601,
        2130968602,
        2130968603,
        2130968604,
        2130968605,
        2130968606,
        2130968607,
        2130968608,
        2130968609,
        2130968610,
        2130968614,
        2130968619,
        2130968620,
        2130968621,
        2130968622,
        2130968639,
        2130968693,
        2130968712,
        2130968713,
        2130968714,
        2130968715,
        2130968716,
        2130968725,
        2130968726,
        2130968752,
        2130968763,
        2130968818,
        2130968819,
        2130968820,
        2130968822,
        2130968823,
        2130968824,
        2130968825,
        2130968850,
        2130968852,
        2130968874,
        2130968905,
        2130968950,
        2130968951,
        2130968952,
        2130968956,
        2130968961,
        2130968978,
        2130968979,
        2130968982,
        2130968983,
        2130968984,
        2130969129,
        2130969147,
        2130969283,
        2130969284,
        2130969285,
        2130969286,
        2130969289,
        2130969290,
        2130969291,
        2130969292,
        2130969293,
        2130969294,
        2130969295,
        2130969296,
        2130969297,
        2130969494,
        2130969495,
        2130969496,
        2130969516,
        2130969518,
        2130969533,
        2130969535,
        2130969536,
        2130969537,
        2130969562,
        2130969563,
        2130969564,
        2130969565,
        2130969607,
        2130969608,
        2130969658,
        2130969716,
        2130969718,
        2130969719,
        2130969720,
        2130969722,
        2130969723,
        2130969724,
        2130969725,
        2130969736,
        2130969737,
        2130969800,
        2130969801,
        2130969803,
        2130969804,
        2130969840,
        2130969854,
        2130969855,
        2130969856,
        2130969857,
        2130969858,
        2130969859,
        2130969860,
        2130969861,
        2130969862,
        2130969863
    };
    /**
     * All 22 entries of idsF lie in the large band, so it has no small-band prefix.
     */
    public static final int[] idsF = {
        2130968648,
        2130968658,
        2130968659,
        2130968660,
        2130968661,
        2130968662,
        2130968664,
        2130968665,
        2130968666,
        2130968667,
        2130968668,
        2130968669,
        2130968670,
        2130968671,
        2130968672,
        2130969131,
        2130969132,
        2130969354,
        2130969474,
        2130969476,
        2130969838,
        2130969839
    };
    public static final int[] idsG = {
        16843065,
        2130969120,
        2130969154,
        2130969395,
        2130969582,
        2130969584,
        2130969812,
        2130969815,
        2130969820
    };
    /**
     * idsP holds 17 entries, all in the large band; 2130968985 sits at position 2 here but at
     * position 12 in idsa.
     */
    public static final int[] idsP = {
        2130968618,
        2130968656,
        2130968985,
        2130969031,
        2130969032,
        2130969033,
        2130969034,
        2130969035,
        2130969036,
        2130969037,
        2130969124,
        2130969391,
        2130969467,
        2130969487,
        2130969489,
        2130969490,
        2130969547
    };
    public static final int[] idsQ = {
        16843072,
        2130968880,
        2130969169
    };
    /**
     * idsR holds 24 ascending entries. Its last-but-three run of seven, from 2130969303 to
     * 2130969493, is exactly the content of idsY1, so 2130969303 is at position 14 here and at
     * position 0 there.
     */
    public static final int[] idsR = {
        16843039,
        16843040,
        16843840,
        2130968656,
        2130968679,
        2130968680,
        2130968681,
        2130968682,
        2130968683,
        2130968685,
        2130968686,
        2130968687,
        2130968688,
        2130969098,
        2130969303,
        2130969304,
        2130969305,
        2130969487,
        2130969489,
        2130969490,
        2130969493,
        2130969569,
        2130969577,
        2130969581
    };
    /**
     * idsp0 holds one entry, 2130968623, which appears in no other array of the class.
     */
    public static final int[] idsp0 = {
        2130968623
    };
    public static final int[] idsq0 = {
        2130969532,
        2130969580
    };
    /**
     * idsr0 holds 13 entries, two in the small band followed by eleven in the large band. Five of
     * those, from 2130968896 to 2130968902, also appear in idsV4, which holds all seven values of
     * that span.
     */
    public static final int[] idsr0 = {
        16843071,
        16843072,
        2130968729,
        2130968730,
        2130968731,
        2130968733,
        2130968734,
        2130968735,
        2130968896,
        2130968897,
        2130968899,
        2130968900,
        2130968902
    };
    public static final int[] idst0 = {
        16843016,
        2130968749,
        2130968750,
        2130968751
    };
    /**
     * idsu0 holds 42 ascending entries: seven in the small band, then 35 in the large band.
     */
    public static final int[] idsu0 = {
        16842804,
        16842901,
        16842904,
        16842923,
        16843039,
        16843087,
        16843237,
        2130968755,
        2130968756,
        2130968760,
        2130968761,
        2130968764,
        2130968765,
        2130968766,
        2130968768,
        2130968769,
        2130968770,
        2130968771,
        2130968772,
        2130968773,
        2130968774,
        2130968779,
        2130968780,
        2130968781,
        2130968783,
        2130968798,
        2130968799,
        2130968800,
        2130968801,
        2130968802,
        2130968803,
        2130968804,
        2130969001,
        2130969121,
        2130969135,
        2130969139,
        2130969549,
        2130969569,
        2130969577,
        2130969586,
        2130969738,
        2130969753
    };
    public static final int[] idsj1 = {
        2130968754,
        2130968775,
        2130968776,
        2130968777,
        2130969566,
        2130969598,
        2130969599
    };
    public static final int[] idsk1 = {
        2130969155,
        2130969157,
        2130969158
    };
    public static final int[] idsl1 = {
        2130968794,
        2130968797
    };
    public static final int[] idso1 = {
        2130968795,
        2130969334,
        2130969567
    };
    public static final int[] idss1 = {
        2130968809,
        2130968810,
        2130968811,
        2130968903,
        2130969015,
        2130969016,
        2130969017,
        2130969018,
        2130969019,
        2130969020,
        2130969021,
        2130969022,
        2130969030,
        2130969093,
        2130969357,
        2130969556,
        2130969558,
        2130969638,
        2130969783,
        2130969785,
        2130969786,
        2130969793,
        2130969796,
        2130969799
    };
    public static final int[] idst1 = {
        2130969210,
        2130969211
    };
    public static final int[] idsu1 = {
        16843173,
        16843551,
        16844359,
        2130968624,
        2130969197
    };
    public static final int[] idsv1 = {
        16843015,
        2130968717,
        2130968727,
        2130968728
    };
    /**
     * idsw1 holds 124 entries. Its first value, 16842948, also begins idsx1, idsz1, idse2 and
     * idsE4, and is the only entry of idss7.
     */
    public static final int[] idsw1 = {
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
        2130968627,
        2130968630,
        2130968674,
        2130968675,
        2130968676,
        2130968748,
        2130968885,
        2130968886,
        2130968965,
        2130969061,
        2130969062,
        2130969063,
        2130969064,
        2130969065,
        2130969066,
        2130969067,
        2130969068,
        2130969069,
        2130969070,
        2130969071,
        2130969072,
        2130969073,
        2130969075,
        2130969076,
        2130969077,
        2130969078,
        2130969079,
        2130969111,
        2130969212,
        2130969213,
        2130969214,
        2130969215,
        2130969216,
        2130969217,
        2130969218,
        2130969219,
        2130969220,
        2130969221,
        2130969222,
        2130969223,
        2130969224,
        2130969225,
        2130969226,
        2130969227,
        2130969228,
        2130969229,
        2130969230,
        2130969231,
        2130969232,
        2130969233,
        2130969234,
        2130969235,
        2130969236,
        2130969237,
        2130969238,
        2130969239,
        2130969240,
        2130969241,
        2130969242,
        2130969243,
        2130969244,
        2130969245,
        2130969246,
        2130969247,
        2130969248,
        2130969249,
        2130969250,
        2130969251,
        2130969252,
        2130969253,
        2130969254,
        2130969255,
        2130969256,
        2130969257,
        2130969259,
        2130969260,
        2130969261,
        2130969262,
        2130969263,
        2130969264,
        2130969265,
        2130969266,
        2130969267,
        2130969270,
        2130969275,
        2130969445,
        2130969446,
        2130969502,
        2130969509,
        2130969514,
        2130969527,
        2130969528,
        2130969529,
        2130969823,
        2130969825,
        2130969827,
        2130969845
    };
    /**
     * idsx1 holds 115 entries. It shares a long block of consecutive large-band values, from
     * 2130969212 up to 2130969257, with idsw1 and idsz1.
     */
    public static final int[] idsx1 = {
        16842948,
        16842965,
        16842966,
        16842967,
        16842968,
        16842969,
        16842972,
        16842996,
        16842997,
        16842998,
        16842999,
        16843000,
        16843001,
        16843002,
        16843039,
        16843040,
        16843071,
        16843072,
        16843699,
        16843700,
        16843701,
        16843702,
        16843840,
        16844091,
        16844092,
        2130968674,
        2130968675,
        2130968676,
        2130968748,
        2130968787,
        2130968788,
        2130968789,
        2130968790,
        2130968791,
        2130968882,
        2130968885,
        2130968886,
        2130969061,
        2130969062,
        2130969063,
        2130969064,
        2130969065,
        2130969066,
        2130969067,
        2130969068,
        2130969069,
        2130969070,
        2130969071,
        2130969072,
        2130969073,
        2130969075,
        2130969076,
        2130969077,
        2130969078,
        2130969079,
        2130969111,
        2130969204,
        2130969212,
        2130969213,
        2130969214,
        2130969215,
        2130969216,
        2130969217,
        2130969218,
        2130969219,
        2130969220,
        2130969221,
        2130969222,
        2130969223,
        2130969224,
        2130969225,
        2130969226,
        2130969227,
        2130969228,
        2130969229,
        2130969230,
        2130969231,
        2130969232,
        2130969233,
        2130969234,
        2130969235,
        2130969236,
        2130969237,
        2130969238,
        2130969239,
        2130969240,
        2130969241,
        2130969242,
        2130969243,
        2130969244,
        2130969245,
        2130969246,
        2130969247,
        2130969248,
        2130969249,
        2130969250,
        2130969251,
        2130969252,
        2130969253,
        2130969254,
        2130969255,
        2130969256,
        2130969257,
        2130969259,
        2130969260,
        2130969261,
        2130969262,
        2130969263,
        2130969264,
        2130969265,
        2130969266,
        2130969267,
        2130969270,
        2130969271,
        2130969275
    };
    public static final int[] idsy1 = {
        2130968888,
        2130969513
    };
    /**
     * idsz1 holds 123 entries. Among them are 16843189 and 16843190, which are not in idsw1, while
     * 2130969230 from idsw1 is absent here.
     */
    public static final int[] idsz1 = {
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
        2130968627,
        2130968630,
        2130968674,
        2130968675,
        2130968676,
        2130968748,
        2130968881,
        2130968885,
        2130968886,
        2130968949,
        2130968965,
        2130969061,
        2130969062,
        2130969063,
        2130969064,
        2130969065,
        2130969066,
        2130969067,
        2130969068,
        2130969069,
        2130969070,
        2130969071,
        2130969072,
        2130969073,
        2130969075,
        2130969076,
        2130969077,
        2130969078,
        2130969079,
        2130969111,
        2130969212,
        2130969213,
        2130969214,
        2130969215,
        2130969216,
        2130969217,
        2130969218,
        2130969219,
        2130969220,
        2130969221,
        2130969222,
        2130969223,
        2130969224,
        2130969225,
        2130969226,
        2130969227,
        2130969228,
        2130969229,
        2130969231,
        2130969232,
        2130969233,
        2130969234,
        2130969235,
        2130969236,
        2130969237,
        2130969238,
        2130969239,
        2130969240,
        2130969241,
        2130969242,
        2130969243,
        2130969244,
        2130969245,
        2130969246,
        2130969247,
        2130969248,
        2130969249,
        2130969250,
        2130969251,
        2130969252,
        2130969254,
        2130969255,
        2130969256,
        2130969257,
        2130969259,
        2130969260,
        2130969261,
        2130969262,
        2130969263,
        2130969264,
        2130969265,
        2130969266,
        2130969267,
        2130969270,
        2130969275,
        2130969445,
        2130969446,
        2130969502,
        2130969509,
        2130969514,
        2130969529,
        2130969626,
        2130969825,
        2130969827
    };
    public static final int[] idsA1 = {
        2130969196,
        2130969636
    };
    public static final int[] idsB1 = {
        16842931,
        2130969207,
        2130969208,
        2130969209,
        2130969258,
        2130969268,
        2130969269
    };
    public static final int[] idsC1 = {
        2130968637,
        2130968928,
        2130968929,
        2130968930,
        2130968931,
        2130968932,
        2130968933,
        2130968935,
        2130968936,
        2130968937,
        2130969393
    };
    public static final int[] idsD1 = {
        2130968635,
        2130968636,
        2130968673,
        2130968817,
        2130968970,
        2130969097,
        2130969606,
        2130969759
    };
    /**
     * idsE1 holds the single value 2130968985, which also sits at position 12 in idsa, position 3
     * in idsk and position 1 in idsF1.
     */
    public static final int[] idsE1 = {
        2130968985
    };
    public static final int[] idsF1 = {
        2130968808,
        2130968985,
        2130969023,
        2130969024,
        2130969121,
        2130969586,
        2130969590
    };
    /**
     * idsG1 holds two entries, and idsK1 below holds only the first of them, 2130968677.
     */
    public static final int[] idsG1 = {
        2130968677,
        2130968678
    };
    public static final int[] idsJ1 = {
        16842766,
        2130968656,
        2130968657,
        2130968692,
        2130968985,
        2130969001,
        2130969038,
        2130969039,
        2130969121,
        2130969133,
        2130969356,
        2130969524,
        2130969549,
        2130969569,
        2130969577,
        2130969586,
        2130969834
    };
    public static final int[] idsK1 = {
        2130968677
    };
    public static final int[] idsM1 = {
        2130969186,
        2130969281
    };
    public static final int[] idsN1 = {
        2130969083,
        2130969084,
        2130969085,
        2130969086,
        2130969087,
        2130969088,
        2130969089
    };
    public static final int[] idsO1 = {
        16844082,
        16844083,
        16844095,
        16844143,
        16844144,
        2130969080,
        2130969090,
        2130969091,
        2130969092,
        2130969832
    };
    public static final int[] idsP1 = {
        16843017,
        16843264,
        2130969095
    };
    /**
     * idsT1 and idsU1 below differ only in the middle entry. The value 16842961 is at position 2
     * here and at position 1 in idsU1.
     */
    public static final int[] idsT1 = {
        16842755,
        16842960,
        16842961
    };
    public static final int[] idsU1 = {
        16842755,
        16842961
    };
    /**
     * All twelve entries of idsV1 lie in the small band.
     */
    public static final int[] idsV1 = {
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
    public static final int[] idsW1 = {
        16843173,
        16844052
    };
    public static final int[] idsX1 = {
        2130968626,
        2130968689,
        2130968711,
        2130968904,
        2130968925,
        2130969148,
        2130969149,
        2130969150,
        2130969151,
        2130969485,
        2130969551,
        2130969552,
        2130969553,
        2130969847
    };
    /**
     * idsY1 repeats, in the same order, the seven entries that idsR holds from its position 14
     * through 20.
     */
    public static final int[] idsY1 = {
        2130969303,
        2130969304,
        2130969305,
        2130969487,
        2130969489,
        2130969490,
        2130969493
    };
    public static final int[] idsZ1 = {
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
        2130968927,
        2130969096,
        2130969445,
        2130969447,
        2130969823,
        2130969825,
        2130969827
    };
    /**
     * idsa2 and idsc2 below share their first 16 entries and both hold 21. They differ only in the
     * last five: here they run from 2130969849 to 2130969853, and in idsc2 from 2130969848 to
     * 2130969852.
     */
    public static final int[] idsa2 = {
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
        2130968927,
        2130969096,
        2130969445,
        2130969447,
        2130969825,
        2130969827,
        2130969849,
        2130969850,
        2130969851,
        2130969852,
        2130969853
    };
    public static final int[] idsb2 = {
        2130968927,
        2130968965,
        2130969096,
        2130969194,
        2130969447,
        2130969502,
        2130969504,
        2130969505,
        2130969506,
        2130969507,
        2130969600,
        2130969825
    };
    public static final int[] idsc2 = {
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
        2130968927,
        2130969096,
        2130969445,
        2130969447,
        2130969825,
        2130969827,
        2130969848,
        2130969849,
        2130969850,
        2130969851,
        2130969852
    };
    public static final int[] idsd2 = {
        2130969096,
        2130969447,
        2130969448,
        2130969449,
        2130969477,
        2130969479,
        2130969480,
        2130969829,
        2130969830,
        2130969831,
        2130969842,
        2130969843,
        2130969844
    };
    /**
     * idse2 holds 76 entries. Its run from 2130969212 upward skips 2130969246, which idsw1 and
     * idsx1 include.
     */
    public static final int[] idse2 = {
        16842948,
        16842996,
        16842997,
        16842999,
        16843000,
        16843001,
        16843002,
        16843701,
        16843702,
        2130968674,
        2130968675,
        2130968676,
        2130968748,
        2130968885,
        2130968886,
        2130969111,
        2130969212,
        2130969213,
        2130969214,
        2130969215,
        2130969216,
        2130969217,
        2130969218,
        2130969219,
        2130969220,
        2130969221,
        2130969222,
        2130969223,
        2130969224,
        2130969225,
        2130969226,
        2130969227,
        2130969228,
        2130969229,
        2130969230,
        2130969231,
        2130969232,
        2130969233,
        2130969234,
        2130969235,
        2130969236,
        2130969237,
        2130969238,
        2130969239,
        2130969240,
        2130969241,
        2130969242,
        2130969243,
        2130969244,
        2130969245,
        2130969247,
        2130969248,
        2130969249,
        2130969250,
        2130969251,
        2130969252,
        2130969253,
        2130969254,
        2130969255,
        2130969256,
        2130969257,
        2130969259,
        2130969260,
        2130969261,
        2130969262,
        2130969263,
        2130969264,
        2130969265,
        2130969266,
        2130969267,
        2130969270,
        2130969275,
        2130969355,
        2130969359,
        2130969394,
        2130969398
    };
    public static final int[] idsf2 = {
        16842927,
        16842948,
        16843046,
        16843047,
        16843048,
        2130968954,
        2130968959,
        2130969389,
        2130969585
    };
    public static final int[] idsg2 = {
        16842931,
        16842996,
        16842997,
        16843137
    };
    public static final int[] idsh2 = {
        2130969152,
        2130969156
    };
    public static final int[] idsk2 = {
        16843436,
        16843437
    };
    public static final int[] idsl2 = {
        2130968649,
        2130968650,
        2130968651,
        2130968652
    };
    public static final int[] idsm2 = {
        2130969306,
        2130969307,
        2130969308,
        2130969309,
        2130969310,
        2130969311
    };
    public static final int[] idsn2 = {
        16843296,
        16843916,
        2130969593,
        2130969594,
        2130969595,
        2130969596
    };
    public static final int[] idsu2 = {
        16842964,
        16843191,
        16843192,
        16843193,
        16843194,
        16843237,
        2130968656,
        2130968657,
        2130968913,
        2130968985,
        2130969134,
        2130969136,
        2130969137,
        2130969138,
        2130969140,
        2130969141,
        2130969549,
        2130969569,
        2130969577,
        2130969639,
        2130969640,
        2130969798
    };
    public static final int[] idsP2 = {
        16842766,
        2130968753,
        2130969566,
        2130969599
    };
    public static final int[] idsU2 = {
        16843277,
        2130968938,
        2130968939,
        2130968940,
        2130968941,
        2130969473,
        2130969534,
        2130969868,
        2130969869,
        2130969870
    };
    public static final int[] idsd3 = {
        16843191,
        16843192,
        16843193,
        16843194,
        2130969167,
        2130969179,
        2130969180,
        2130969187,
        2130969188,
        2130969192
    };
    /**
     * idso3 holds 13 entries; its last five large-band values include the pair 2130969569 and
     * 2130969577, which also makes up the whole of idsP3.
     */
    public static final int[] idso3 = {
        16843237,
        2130968732,
        2130968755,
        2130968757,
        2130968758,
        2130968759,
        2130968760,
        2130969549,
        2130969569,
        2130969577,
        2130969630,
        2130969639,
        2130969640
    };
    public static final int[] idsz3 = {
        16843015,
        2130968717,
        2130968719,
        2130968721,
        2130968722,
        2130968727,
        2130968747,
        2130968762,
        2130969002,
        2130969009,
        2130969836
    };
    public static final int[] idsK3 = {
        2130969631,
        2130969632
    };
    public static final int[] idsL3 = {
        2130968955,
        2130968957,
        2130968958,
        2130968960,
        2130969202
    };
    public static final int[] idsM3 = {
        2130968727,
        2130969836
    };
    /**
     * idsP3 holds just 2130969569 and 2130969577. Both values also appear together in idsR, idsu0,
     * idsJ1, idsu2, idsu4, idsV4, idsW4, idse5 and idsO5.
     */
    public static final int[] idsP3 = {
        2130969569,
        2130969577
    };
    public static final int[] idsS3 = {
        2130969762,
        2130969763,
        2130969764,
        2130969816,
        2130969817,
        2130969818
    };
    /**
     * idsT3 and idsX3 below share their last two entries, 16844159 and 2130969280, and differ only
     * in the first.
     */
    public static final int[] idsT3 = {
        16843958,
        16844159,
        2130969280
    };
    public static final int[] idsX3 = {
        16842804,
        16844159,
        2130969280
    };
    public static final int[] idsb4 = {
        2130968796,
        2130969195
    };
    public static final int[] idsc4 = {
        2130969299,
        2130969301,
        2130969467,
        2130969648,
        2130969784
    };
    public static final int[] idsi4 = {
        16842766,
        16842960,
        16843156,
        16843230,
        16843231,
        16843232
    };
    public static final int[] idsj4 = {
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
        2130968591,
        2130968611,
        2130968613,
        2130968625,
        2130968889,
        2130969140,
        2130969141,
        2130969475,
        2130969583,
        2130969806
    };
    public static final int[] idsk4 = {
        16842926,
        16843052,
        16843053,
        16843054,
        16843055,
        16843056,
        16843057,
        2130969523,
        2130969641
    };
    public static final int[] idsl4 = {
        2130969399,
        2130969400,
        2130969401,
        2130969402,
        2130969403,
        2130969404
    };
    public static final int[] idsm4 = {
        2130968627,
        2130968630,
        2130968965,
        2130969444,
        2130969446,
        2130969502,
        2130969527,
        2130969528,
        2130969529,
        2130969825
    };
    public static final int[] idsn4 = {
        2130969478,
        2130969481
    };
    public static final int[] idso4 = {
        2130968633,
        2130968926,
        2130969204,
        2130969405,
        2130969445,
        2130969587
    };
    public static final int[] idsp4 = {
        2130968942,
        2130969205
    };
    public static final int[] idsq4 = {
        2130969690,
        2130969691,
        2130969692
    };
    public static final int[] idsr4 = {
        16843093,
        16843097,
        16843173,
        2130969302,
        2130969569
    };
    public static final int[] idss4 = {
        2130968656,
        2130968985,
        2130969165,
        2130969166,
        2130969171,
        2130969172,
        2130969176,
        2130969177,
        2130969178,
        2130969190,
        2130969191,
        2130969192,
        2130969200,
        2130969390
    };
    public static final int[] idst4 = {
        2130969114,
        2130969174,
        2130969392,
        2130969487,
        2130969493
    };
    /**
     * idsu4 holds 35 ascending entries, four in the small band, starting with 16842931, which is
     * also the only entry of idsb.
     */
    public static final int[] idsu4 = {
        16842931,
        16842964,
        16842973,
        16843039,
        2130968695,
        2130968957,
        2130968958,
        2130968976,
        2130968985,
        2130969114,
        2130969166,
        2130969168,
        2130969170,
        2130969171,
        2130969172,
        2130969173,
        2130969178,
        2130969179,
        2130969180,
        2130969181,
        2130969182,
        2130969183,
        2130969184,
        2130969185,
        2130969189,
        2130969192,
        2130969193,
        2130969390,
        2130969569,
        2130969577,
        2130969642,
        2130969643,
        2130969644,
        2130969645,
        2130969807
    };
    public static final int[] idsv4 = {
        2130968793,
        2130969689
    };
    public static final int[] idsw4 = {
        2130968638,
        2130968962,
        2130968963,
        2130968964,
        2130969279,
        2130969351,
        2130969358,
        2130969450,
        2130969471,
        2130969483,
        2130969550,
        2130969611,
        2130969612,
        2130969613,
        2130969614,
        2130969615,
        2130969808,
        2130969809,
        2130969810
    };
    public static final int[] idsx4 = {
        16843126,
        16843465,
        2130969484
    };
    public static final int[] idsy4 = {
        2130969627
    };
    public static final int[] idsz4 = {
        16842972,
        16843551,
        2130969246,
        2130969445,
        2130969845
    };
    public static final int[] idsA4 = {
        2130969334
    };
    public static final int[] idsC4 = {
        2130969396,
        2130969837
    };
    public static final int[] idsD4 = {
        2130969486,
        2130969492
    };
    public static final int[] idsE4 = {
        16842948,
        16842987,
        16842993,
        2130969040,
        2130969041,
        2130969042,
        2130969043,
        2130969044,
        2130969206,
        2130969548,
        2130969605,
        2130969617
    };
    public static final int[] idsF4 = {
        2130969160
    };
    public static final int[] idsG4 = {
        2130968684
    };
    public static final int[] idsI4 = {
        16842804,
        16843087,
        16843088,
        2130968943,
        2130968945,
        2130968985,
        2130969094,
        2130969122,
        2130969467,
        2130969639,
        2130969640,
        2130969782
    };
    /**
     * idsJ4 holds 27 entries: seven in the small band, then 20 in the large band.
     */
    public static final int[] idsJ4 = {
        16842804,
        16842970,
        16843039,
        16843087,
        16843088,
        16843296,
        16843364,
        2130968628,
        2130968629,
        2130968640,
        2130968798,
        2130968879,
        2130968944,
        2130969099,
        2130969114,
        2130969122,
        2130969142,
        2130969203,
        2130969530,
        2130969531,
        2130969559,
        2130969560,
        2130969561,
        2130969646,
        2130969655,
        2130969835,
        2130969846
    };
    public static final int[] idsK4 = {
        2130968908,
        2130968909,
        2130968910,
        2130968911,
        2130968912,
        2130968914,
        2130968915,
        2130968916,
        2130968917,
        2130968918
    };
    public static final int[] idsV4 = {
        2130968896,
        2130968897,
        2130968898,
        2130968899,
        2130968900,
        2130968901,
        2130968902,
        2130969569,
        2130969577,
        2130969639,
        2130969640
    };
    /**
     * idsW4 shares its first five entries with idsR, from 16843039 through 2130968679, then
     * diverges at position 5, where it holds 2130968907 and idsR holds 2130968680.
     */
    public static final int[] idsW4 = {
        16843039,
        16843040,
        16843840,
        2130968656,
        2130968679,
        2130968907,
        2130969569,
        2130969577
    };
    public static final int[] idsc5 = {
        16842766,
        16842788,
        16843078,
        16843486,
        16843487,
        2130969112,
        2130969113,
        2130969198,
        2130969199,
        2130969397,
        2130969760,
        2130969761,
        2130969765,
        2130969766,
        2130969767,
        2130969771,
        2130969772,
        2130969773,
        2130969777,
        2130969778,
        2130969779,
        2130969812,
        2130969813,
        2130969814,
        2130969819
    };
    public static final int[] idsd5 = {
        2130969602,
        2130969603,
        2130969604
    };
    public static final int[] idse5 = {
        16843039,
        2130968612,
        2130968631,
        2130968653,
        2130968656,
        2130968657,
        2130968985,
        2130969352,
        2130969569,
        2130969577
    };
    public static final int[] idsp5 = {
        16842930,
        16843126,
        16843131,
        16843362,
        2130969517
    };
    public static final int[] idsq5 = {
        16842960,
        2130968887
    };
    /**
     * idsr5 holds the same six values as idsh, as a separate array object with its own identity.
     */
    public static final int[] idsr5 = {
        16843036,
        16843156,
        16843157,
        16843158,
        16843532,
        16843533
    };
    /**
     * idss5 holds one entry, 16843161, the value that ends idsi and starts idsj.
     */
    public static final int[] idss5 = {
        16843161
    };
    public static final int[] idst5 = {
        2130968946
    };
    public static final int[] idsu5 = {
        16843044,
        16843045,
        16843074,
        2130969588,
        2130969610,
        2130969656,
        2130969657,
        2130969659,
        2130969768,
        2130969769,
        2130969770,
        2130969811,
        2130969821,
        2130969822
    };
    public static final int[] idsv5 = {
        2130969836
    };
    public static final int[] idsw5 = {
        16842754,
        16842994,
        16843087
    };
    public static final int[] idsx5 = {
        2130969660,
        2130969661,
        2130969662,
        2130969663,
        2130969664,
        2130969665,
        2130969666,
        2130969667,
        2130969668,
        2130969669,
        2130969670,
        2130969671,
        2130969672,
        2130969673,
        2130969674,
        2130969675,
        2130969676,
        2130969677,
        2130969678,
        2130969679,
        2130969680,
        2130969681,
        2130969683,
        2130969684,
        2130969686,
        2130969687,
        2130969688
    };
    public static final int[] idsy5 = {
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
        2130969081,
        2130969091,
        2130969693,
        2130969748
    };
    public static final int[] idsM5 = {
        2130969743
    };
    /**
     * idsO5 holds 72 entries: seven in the small band, then 65 in the large band.
     */
    public static final int[] idsO5 = {
        16842766,
        16842906,
        16843039,
        16843071,
        16843088,
        16843095,
        16843098,
        2130968700,
        2130968701,
        2130968702,
        2130968703,
        2130968704,
        2130968705,
        2130968706,
        2130968707,
        2130968708,
        2130968709,
        2130968710,
        2130968919,
        2130968920,
        2130968921,
        2130968922,
        2130968923,
        2130968924,
        2130968991,
        2130968992,
        2130968993,
        2130968994,
        2130968995,
        2130968996,
        2130968997,
        2130968998,
        2130969003,
        2130969004,
        2130969005,
        2130969006,
        2130969007,
        2130969008,
        2130969010,
        2130969011,
        2130969014,
        2130969116,
        2130969117,
        2130969118,
        2130969119,
        2130969125,
        2130969126,
        2130969127,
        2130969128,
        2130969497,
        2130969498,
        2130969499,
        2130969500,
        2130969501,
        2130969510,
        2130969511,
        2130969512,
        2130969520,
        2130969521,
        2130969522,
        2130969569,
        2130969577,
        2130969619,
        2130969620,
        2130969621,
        2130969622,
        2130969623,
        2130969624,
        2130969625,
        2130969652,
        2130969653,
        2130969654
    };
    public static final int[] idsh7 = {
        16842804,
        2130968999,
        2130969000
    };
    public static final int[] idsl7 = {
        16842927,
        16843072,
        2130968718,
        2130968806,
        2130968807,
        2130968890,
        2130968891,
        2130968892,
        2130968893,
        2130968894,
        2130968895,
        2130969298,
        2130969300,
        2130969353,
        2130969390,
        2130969465,
        2130969466,
        2130969517,
        2130969647,
        2130969649,
        2130969650,
        2130969783,
        2130969787,
        2130969788,
        2130969789,
        2130969790,
        2130969791,
        2130969792,
        2130969794,
        2130969795
    };
    public static final int[] idsm7 = {
        16842804,
        16842904,
        16842965,
        16842998,
        16843071,
        16843072,
        16843087,
        2130968656
    };
    public static final int[] idsn7 = {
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
        2130969823
    };
    /**
     * idso7 holds eleven entries, one in the small band, 16842960, followed by ten in the large
     * band.
     */
    public static final int[] idso7 = {
        16842960,
        2130968646,
        2130968883,
        2130968884,
        2130968980,
        2130969205,
        2130969442,
        2130969502,
        2130969618,
        2130969824,
        2130969826
    };
    public static final int[] idsp7 = {
        2130968887,
        2130969543,
        2130969544,
        2130969545,
        2130969546
    };
    public static final int[] idsq7 = {
        16842752,
        16842970,
        2130969488,
        2130969491,
        2130969758
    };
    public static final int[] idsr7 = {
        16842964,
        2130968656,
        2130968657
    };
    /**
     * idss7 holds the single value 16842948, which begins idsw1, idsx1, idsz1, idse2 and idsE4.
     */
    public static final int[] idss7 = {
        16842948
    };
    /**
     * idst7, the last table in the class, holds three entries, all in the small band, ending with
     * the consecutive pair 16842994 and 16842995.
     */
    public static final int[] idst7 = {
        16842960,
        16842994,
        16842995
    };
}
