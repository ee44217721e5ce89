/*
 * Makes select fair by collecting clauses instead of registering them at once. Each invoke
 * overload wraps its clause in a ClauseData. When doSelect runs, the list is shuffled and every
 * clause is registered before the parent's doSelect waits for a winner, so declaration order gives
 * no clause priority.
 */
package select

import kotlin.coroutines.CoroutineContext

open class UnbiasedSelectImpl<R>(
  context: CoroutineContext
) : SelectBuilderImpl<R>(context) {
  private val clauses = ArrayList<ClauseData>()

  /**
   * Clauses must be registered before super.doSelect waits, or the parent would have nothing to
   * select from.
   */
  override suspend fun doSelect(): R {
    registerClausesInRandomOrder()
    return super.doSelect()
  }

  // Registers the collected clauses in a random order; the list is emptied afterwards even on failure.
  fun registerClausesInRandomOrder() {
    try {
      clauses.shuffle()
      clauses.forEach { it.processClause() }
    } finally {
      clauses.clear()
    }
  }

  override fun <Q> SelectClause1<Q>.invoke(block: suspend (Q) -> R) {
    clauses += ClauseData(
      clauseObject = clauseObject,
      regFunc = regFunc,
      processResFunc = processResFunc,
      param = null,
      onCancellationConstructor = onCancellationConstructor,
      block = block
    )
  }

  override fun SelectClause0.invoke(block: suspend () -> R) {
    // Zero-argument clauses carry PARAM_CLAUSE_0 as their param, while one-argument clauses pass
    // null.
    clauses += ClauseData(
      clauseObject = clauseObject,
      regFunc = regFunc,
      processResFunc = processResFunc,
      param = PARAM_CLAUSE_0,
      onCancellationConstructor = onCancellationConstructor,
      block = block
    )
  }

  @Suppress("UNCHECKED_CAST")
  override fun <P, Q> SelectClause2<P, Q>.invoke(param: P, block: suspend (Q) -> R) {
    // The casts erase P and Q, so clauses of any type fit into one ClauseData list.
    clauses += ClauseData(
      clauseObject = clauseObject,
      regFunc = regFunc as RegistrationFunction,
      processResFunc = processResFunc,
      param = param,
      onCancellationConstructor = onCancellationConstructor,
      block = block as suspend (Any?) -> R
    )
  }
}
