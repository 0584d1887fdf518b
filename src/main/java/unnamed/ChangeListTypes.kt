/*
 * Declares the abstract operation shapes and helper interfaces that the change-list operations
 * build on. When an operation runs, it receives its arguments, the applier, the slot writer, a
 * remember tracker and a context, and acts on them. OperandStack turns push into the applier's
 * move. GapBuffer exposes the gap fields and counters that a reset rewrites before clearing the
 * gap.
 */
package unnamed

import androidx.compose.runtime.Applier

// Compose runtime change-list operations (internal there) as FirstValueTransform, ResetOperation and
// TernaryOpcodeFormat extend them: int and object argument counts, and a third int.

abstract class ChangeOperation(ints: Int, objects: Int, mask: Int) {
    abstract fun transform(args: OperationArgs, applier: Applier<Any?>, slots: OperationWriter, remember: OperationTracker, context: OperationContext)
}

abstract class InsertionOperationBase(ints: Int, objects: Int, mask: Int)

abstract class OpcodeFormat(ints: Int, objects: Int, mask: Int) {
    abstract fun execute(args: InstructionSnapshot, applier: OperandStack, slots: Transition, remember: ControlState, context: SyscallHandler)
}

/** The operation's arguments: getInt(i). */
interface OperationArgs {
    fun getInt(index: Int): Int
}

interface InstructionSnapshot {
    fun operand(index: Int): Int
}

/** The applier; push(from, to, count) = move. */
interface OperandStack : Applier<Any?> {
    /**
     * push forwards to Applier.move, which moves count children of the current node from index
     * from toward index to. For example, push(0, 3, 1) moves one child, the first.
     */
    fun push(from: Int, to: Int, count: Int) = move(from, to, count)
}

/** The slot writer: consume(n) = advanceBy(n). */
interface OperationWriter {
    /**
     * consume advances the writer by count slots.
     */
    fun consume(count: Int)
}

/** The slot writer's gap bookkeeping, as ResetOperation resets it. */
abstract class GapBuffer {
    @JvmField var pendingInserts = 0
    @JvmField var gapStart = 0
    @JvmField var gapEnd = 0
    @JvmField var capacity = 0
    @JvmField var cursor = 0
    @JvmField var mark = 0
    @JvmField var textLength = 0
    abstract fun clearGap()
    abstract fun length(): Int
}

interface OperationContext
interface Transaction
interface ResetApplier
interface Mode
interface Transition
interface ControlState
interface SyscallHandler
