/*
 * A CompositeKeyModel built from a KeyDto, adding no behavior of its own.
 */
package com.valnovel.app.private_.model.keys

import com.valnovel.app.private_.network.contracts.keys.original.KeyDto

class B2CKeyModel(dto: KeyDto) : CompositeKeyModel(dto)
