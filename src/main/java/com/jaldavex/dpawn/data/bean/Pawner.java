package com.jaldavex.dpawn.data.bean;

/**
 * A pawn customer saved by yypawnerinfo/save; its id goes with the goods and the pawn order.
 */
public class Pawner extends BaseModel {
}
