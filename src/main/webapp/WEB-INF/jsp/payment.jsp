<html><head><title>Payment</title></head><body>
<%@ include file="header.jspf" %>
<h2>Payment</h2>
<p><c:out value="${name}"/>, <c:out value="${email}"/>, <c:out value="${phone}"/></p>
<table border="1">
<tr><th>Subscription</th><th>Until</th><th>Cost</th><th></th></tr>
<c:forEach items="${usersubcriptionList}" var="s">
<tr><td><c:out value="${s.usersubscriptionname}"/></td><td>${s.expdate}</td><td>${s.cost}</td><td><a href="removesubscription.html?sid=${s.subscriptiontermid}">Remove</a></td></tr>
</c:forEach>
</table>
<p>Total: $${tcost} for ${tdays} days</p>
<p>Pay to: <c:out value="${business_email}"/></p>
<p><a href="subscription.html">Change the subscriptions</a></p>
<form:form commandName="command">
<form:hidden path="email"/>
<input type="submit" value="Done"/>
</form:form>
</body></html>
