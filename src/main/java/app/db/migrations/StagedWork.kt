package app.db.migrations

abstract class StagedWork {
    abstract suspend fun prepare()

    abstract suspend fun validate()

    abstract suspend fun finish()

    abstract suspend fun release()

    abstract suspend fun handleFirst(list: List<*>)

    abstract suspend fun handleSecond(list: List<*>)

    abstract suspend fun handleThird(list: List<*>)

    /**
     * The steps run strictly in order, and an exception skips the later ones. release is never
     * called here.
     */
    open suspend fun run() {
        prepare()
        validate()
        finish()
    }

    /**
     * Each list goes to its own handler, in order, and a failure stops the rest.
     */
    open suspend fun runAll(list1: List<*>, list2: List<*>, list3: List<*>) {
        handleFirst(list1)
        handleSecond(list2)
        handleThird(list3)
    }
}
