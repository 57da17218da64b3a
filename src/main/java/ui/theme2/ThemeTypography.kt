package ui.theme2

import f1.a0_2

// Описание всех возможных стилей текста используемых в приложении
data class ThemeTypography(
    val titleXXXL: a0_2,
    val titleXXL: a0_2,
    val titleXL: a0_2,
    val titleL: a0_2,
    val titleLBold: a0_2,
    val titleM: a0_2,
    val titleS: a0_2,
    val titleXS: a0_2,
    val titleXXS: a0_2,

    val bodyXL: a0_2,
    val bodyBoldL: a0_2,
    val bodyL: a0_2,
    val bodyM: a0_2,
    val bodyS: a0_2,
    val bodyXS: a0_2,

    val interfaceButton: a0_2,
    val interfaceLink: a0_2,
    val interfaceTag: a0_2,
    val interfaceUppercase: a0_2,
    val interfaceTabBar: a0_2,

    val articleL: a0_2,
    val articleM: a0_2,
    val articleS: a0_2,

    val avatarLarge: a0_2
)
