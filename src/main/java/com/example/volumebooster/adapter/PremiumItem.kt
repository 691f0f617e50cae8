/*
 * Holds a name and three integer image values as plain data.
 */
package com.example.volumebooster.adapter

data class PremiumItem(
    val name: String,
    val firstImage: Int,
    val secondImage: Int,
    val thirdImage: Int

)
