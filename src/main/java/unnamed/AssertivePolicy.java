/*
 * A stateless value type: every AssertivePolicy instance equals any other, shares one hash, and
 * prints as Assertive.
 */
package unnamed;

public final class AssertivePolicy
{
	@Override
	public final boolean equals(Object obj)
	{
		if (!(obj instanceof AssertivePolicy))
		{
			return false;
		}
		return true;
	}
	
	@Override
	public final int hashCode()
	{
		return Integer.hashCode(1);
	}
	
	@Override
	public final String toString()
	{
		return "Assertive";
	}
}
