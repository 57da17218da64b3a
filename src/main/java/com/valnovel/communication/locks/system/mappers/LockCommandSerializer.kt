/*
 * Turns a lock command into the protobuf request message sent for it. getPayload branches on the
 * command's runtime type, fills the matching builder from that command's fields and returns the
 * built message. It returns null for a command type with no branch.
 */
package com.valnovel.communication.locks.system.mappers

import protocol.AutoOpenRequestBuilder
import protocol.ConfigMessage
import protocol.ConnectionInfo2
import protocol.EmptyRequest
import protocol.EmptyResponse
import protocol.GetConfigRequestBuilder
import protocol.GetConfigRequestEnvelopePayload
import protocol.OpenRequestBuilder
import protocol.SetConfigRequestBuilder
import protocol.SystemLogsRequestBuilder
import protocol.UnlockSettings
import protocol.VersionResponseBuilder

import com.valnovel.communication.locks.sources.commands.AutoOpenLockCommand
import com.valnovel.communication.locks.sources.commands.GetConfigLockCommand
import com.valnovel.communication.locks.sources.commands.GetLogsLockCommand
import com.valnovel.communication.locks.sources.commands.LockCommand
import com.valnovel.communication.locks.sources.commands.Open0LockCommand
import com.valnovel.communication.locks.sources.commands.Open1LockCommand
import com.valnovel.communication.locks.sources.commands.Open2LockCommand
import com.valnovel.communication.locks.sources.commands.Open3LockCommand
import com.valnovel.communication.locks.sources.commands.Open4LockCommand
import com.valnovel.communication.locks.sources.commands.OpenLockCommand
import com.valnovel.communication.locks.sources.commands.SetConfigLockCommand
import com.valnovel.communication.locks.sources.commands.VersionCommand

import com.google.protobuf.ByteString

object LockCommandSerializer {

    /**
     * The branches build different message types, so the result is typed Any? and callers must
     * check what they got; null means the command type has no mapping here.
     */
    fun getPayload(command: LockCommand): Any? {
        when (command) {
            is GetLogsLockCommand -> {
                return SystemLogsRequestBuilder.create(EmptyRequest.newBuilder()).build()
            }
            is VersionCommand -> {
                return VersionResponseBuilder.create(EmptyResponse.newBuilder()).build()
            }
            is GetConfigLockCommand -> {
                return GetConfigRequestBuilder.create(GetConfigRequestEnvelopePayload.newBuilder())
                    .build()
            }
            is SetConfigLockCommand -> {
                return SetConfigRequestBuilder.create(ConfigMessage.newBuilder())
                    .apply {
                        // ByteString.copyFrom copies the array, so later changes to
                        // command._configs do not alter the built message.
                        configurations = ByteString.copyFrom(command._configs)
                    }.build()
            }
            is AutoOpenLockCommand -> {
                // The five unlock settings are copied one to one from the command into
                // UnlockSettings; any setting the command does not carry keeps the builder
                // default.
                return AutoOpenRequestBuilder.create(UnlockSettings.newBuilder())
                    .apply {
                        activeTime = command.activeTime
                        activeDistance = command.activeDistance
                        autoOpen = command.autoOpen
                        keepOpenedNear = command.keepOpenedNear
                        openOnTap = command.openOnTap
                    }.build()
            }
            is OpenLockCommand -> {
                return OpenRequestBuilder.create(ConnectionInfo2.newBuilder())
                    .apply {
                        activeTime = command.activeTime
                        // The open type is chosen by the command's concrete subtype, for example
                        // Open3LockCommand gives 3. Any other OpenLockCommand falls to else and
                        // sends 0, the same value as Open0LockCommand.
                        openType = when (command) {
                            is Open0LockCommand -> 0
                            is Open1LockCommand -> 1
                            is Open2LockCommand -> 2
                            is Open3LockCommand -> 3
                            is Open4LockCommand -> 4
                            else -> 0
                        }
                    }.build()
            }
        }
        // Reached only when no branch above matched the command's type.
        return null
    }

}
