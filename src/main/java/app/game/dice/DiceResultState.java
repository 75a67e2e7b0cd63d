/*
 * Holds one die's displayed result as an immutable pair of a face index and a highlight flag, with
 * value equality, so two results with the same count and flag compare and hash alike.
 */
package app.game.dice;

/**
 * count is used as an index into GameConstants.diceFaces, so it must be a valid index
 * there.
 */
public final class DiceResultState
{
	public final int count;
	public final boolean isMoreThanOne;

	public DiceResultState(int count, boolean isMoreThanOne)
	{
		this.count = count;
		this.isMoreThanOne = isMoreThanOne;
	}

	public boolean equals(Object object)
	{
		if (this != object)
		{
			if (object instanceof DiceResultState)
			{
				DiceResultState diceResultState = (DiceResultState) object;
				if (this.count == diceResultState.count && this.isMoreThanOne == diceResultState.isMoreThanOne)
				{
					return true;
				}
			}

			return false;
		}
		else
		{
			return true;
		}
	}

	public int hashCode()
	{
		// The flag branches below reduce to 1 when isMoreThanOne is true and 0 otherwise, so count
		// 3 with true hashes to 3 × 31 + 1 = 94.
		int value = Integer.hashCode(this.count);
		boolean moreThanOne = this.isMoreThanOne;
		byte flagHash = 1;
		boolean flag;
		if (moreThanOne)
		{
			flag = true;
		}
		else
		{
			flag = moreThanOne;
		}

		if (!flag)
		{
			flagHash = 0;
		}

		return value * 31 + flagHash;
	}

	public String toString()
	{
		return "DiceResultState(count=" + this.count + ", isMoreThanOne=" + this.isMoreThanOne + ")";
	}
}
