/*
 * Keeps one LockDeviceDistanceAnalyzer per device id in a ConcurrentHashMap and answers distance
 * queries from them. update() syncs the map with a device list. Analyzers whose id is listed get
 * update(), the rest are cleared and removed, and listed devices without an analyzer get a new
 * one. getDistance, getNearest and getNearestOf read each analyzer's distance, and start() and
 * stop() both empty the map.
 */
package com.valnovel.communication.locks.sources.monitors

import com.valnovel.communication.locks.sources.models.Device
import com.valnovel.communication.locks.system.distance.LockDeviceDistanceAnalyzer
import com.valnovel.transport.sources.distance.Distance
import java.util.UUID
import java.util.concurrent.ConcurrentHashMap

class DistanceMonitor
{
    private val analyzerMap: MutableMap<UUID, LockDeviceDistanceAnalyzer> = ConcurrentHashMap()

    private var isStarted = false

    private fun register(device: Device)
    {
        val analyzer = LockDeviceDistanceAnalyzer(device)
        analyzerMap[analyzer.id] = analyzer
    }

    private fun unregister(analyzer: LockDeviceDistanceAnalyzer)
    {
        analyzer.clear()
        analyzerMap.remove(analyzer.id)
    }

    private fun updateAnalyzers(devices: List<Device>)
    {
        updateExisting(devices)

        devices.asSequence()
               .filterNot { analyzerMap.containsKey(it.id) }
               .forEach { register(it) }
    }

    private fun updateExisting(devices: Collection<Device>)
    {
        // Iterates a copied list, so unregister can remove entries from the live map mid-loop.
        analyzerMap.values
                   .toList()
                   .iterator()
                   .let { iterator ->
                       analyzer@ while (iterator.hasNext())
                       {
                           val analyzer = iterator.next()

                           // Linear scan per analyzer; a match updates it and continue@analyzer
                           // skips the removal. With analyzers {A, B} and devices [B, C], A is
                           // unregistered and B is updated, then C is registered afterwards by
                           // updateAnalyzers.
                           for (device in devices)
                               if (device.id == analyzer.id)
                               {
                                   analyzer.update()
                                   continue@analyzer
                               }

                           unregister(analyzer)
                       }
                   }
    }

    fun getDistance(deviceId: UUID): Distance
    {
        if (!analyzerMap.containsKey(deviceId))
            // Ids with no analyzer report Distance.Infinity rather than failing.
            return Distance.Infinity

        return analyzerMap[deviceId]!!.distance
    }

    fun getNearest(): Device?
    {
        if (analyzerMap.isEmpty())
            return null

        val list = analyzerMap.values.toList()

        var nearest = 0

        // The strict < keeps the earliest entry on ties: distances [3, 1, 1] pick index 1.
        for (i in 1 until list.size)
            if (list[i].distance.value < list[nearest].distance.value)
                nearest = i

        return list[nearest].device
    }

    fun getNearestOf(ids: List<UUID>): Device?
    {
        if (analyzerMap.isEmpty())
            return null

        val list = mutableListOf<LockDeviceDistanceAnalyzer>()
        for (it in analyzerMap.values.toList())
        {
            if (ids.contains(it.id))
            {
                list.add(it)
            }
        }
        // Returns null when none of the requested ids has an analyzer, as well as when the map is
        // empty.
        if (list.isEmpty()) return null
        var nearest = 0
        for (i in 1 until list.size)
        {
            val next = list[i];
            val nearestDistance = list[nearest].distance.value;

            if (next.distance.value < nearestDistance)
            {
                nearest = i
            }
        }
        return list[nearest].device
    }

    fun start()
    {
        // Repeated start() calls leave the map alone until stop() resets the flag.
        if (isStarted) return
        isStarted = true

        analyzerMap.clear()
    }

    fun stop()
    {
        analyzerMap.clear()
        isStarted = false
    }

    fun update(devices: List<Device>)
    {
        updateAnalyzers(devices)
    }
}
